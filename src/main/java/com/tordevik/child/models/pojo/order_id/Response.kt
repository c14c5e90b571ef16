/*
 * Pairs the reply's status code and description with the order Data.
 */
package com.tordevik.child.models.pojo.order_id

data class Response(
    val statusCode: String,
    val statusDescription: String,
    val data: Data
)
