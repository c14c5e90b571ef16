/*
 * Top-level reply for a recorded class URL: a status string plus the nested Response that carries
 * the data.
 */
package com.tordevik.child.models.pojo.live_class_video_url

import com.google.gson.annotations.SerializedName

data class RecordedClassUrl(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
