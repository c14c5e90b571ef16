/*
 * Same shape as the upload Response, but it holds the video Data flag.
 */
package com.tordevik.child.models.pojo.video

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
