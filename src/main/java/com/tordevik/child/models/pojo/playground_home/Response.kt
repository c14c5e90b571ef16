/*
 * Holds the playground home reply's status code, its description and the data payload.
 */
package com.tordevik.child.models.pojo.playground_home

data class Response(
    val `data`: Data,
    val statusCode: String,
    val statusDescription: String
)
