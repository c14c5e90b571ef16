package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName

/**
 * Same shape as QuizSubject, but each property also carries a SerializedName string equal to its own name.
 */
data class RecordedLiveClassList(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
