/*
 * Sits between RecordedLiveClassList and Data; the status code and description stay strings, not
 * numbers.
 */
package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
