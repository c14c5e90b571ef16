package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the token Response, every field here carries its own c_2 key.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
