/*
 * Top-level verification reply: a status plus the Response carrying the signature.
 */
package com.tordevik.child.models.pojo.order_success

data class OrderVerified(
    val status: String,
    val response: Response
)
