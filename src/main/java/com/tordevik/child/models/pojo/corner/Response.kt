/*
 * Wraps the corner payload Data with a string status code and description.
 */
package com.tordevik.child.models.pojo.corner

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
