package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName

/**
 * Unlike the token Response, every field here carries its own SerializedName key.
 */
data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
