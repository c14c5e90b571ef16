/*
 * Outer wrapper that holds a video Response plus a status string.
 */
package com.tordevik.child.models.pojo.video

data class VideoFeedbackCheck(
    val response: Response,
    val status: String
)
