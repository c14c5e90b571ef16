/*
 * Nests the live video Data with a string status code and description.
 */
package com.tordevik.child.models.pojo.live_video_url

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
