/*
 * A topic flagged for improvement, with its chapter id and chapter name.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import com.google.gson.annotations.SerializedName

data class TopicsToImprove(
    val chapter_id: String,
    val chapter_name: String,
    val topic_name: String,
    @SerializedName("id")
    val topicId: String
)
