/*
 * Holds the single signature string from an order verification reply.
 */
package com.tordevik.child.models.pojo.order_success

data class Data(
    val signature: String
)
