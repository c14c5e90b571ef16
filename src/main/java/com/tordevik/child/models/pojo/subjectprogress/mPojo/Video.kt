/*
 * Pairs a total video count with a watched count.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class Video(
    val total_video: Int,
    val watch_video: Int
)
