/*
 * Same shape as the discussion Response, but holds this package's Data type.
 */
package com.tordevik.child.models.pojo.chat_reply

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
