/*
 * Wraps the Data payload with a status code and description, both kept as strings rather than
 * numbers.
 */
package com.tordevik.child.models.pojo.live_class_video_url

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
