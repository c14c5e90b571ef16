package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same two fields as TokenResponse, but nests the trending_videos Response instead.
 */
data class TrendingVideos(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
