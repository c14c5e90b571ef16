package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as QuizSubject, but each property also carries a c_2 string equal to its own name.
 */
data class RecordedLiveClassList(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
