/*
 * Gson top-level trending reply, shaped like TokenResponse: a status plus the nested Response.
 */
package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName

data class TrendingVideos(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
