/*
 * Status code and description arrive as strings beside the parsed Data payload.
 */
package com.tordevik.child.models.pojo.teststats

data class Response(
    val `data`: Data,
    val statusCode: String,
    val statusDescription: String
)
