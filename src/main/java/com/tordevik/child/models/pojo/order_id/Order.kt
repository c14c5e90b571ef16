/*
 * Top-level order reply: a status string wrapping the Response that carries Data.
 */
package com.tordevik.child.models.pojo.order_id

data class Order(
    val status: String,
    val response: Response
)
