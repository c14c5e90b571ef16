/*
 * Top-level live video reply: a status string plus the nested Response.
 */
package com.tordevik.child.models.pojo.live_video_url

data class LiveVideoUrl(
    val response: Response,
    val status: String
)
