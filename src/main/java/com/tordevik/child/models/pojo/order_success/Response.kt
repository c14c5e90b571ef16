/*
 * Same shape as the order reply's Response, but wrapping this package's signature Data.
 */
package com.tordevik.child.models.pojo.order_success

data class Response(
    val statusCode: String,
    val statusDescription: String,
    val data: Data
)
