/*
 * Gson wrapper that reads the trending_videos array into a TrendingVideo list.
 */
package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("trending_videos")
    val trendingVideos: List<TrendingVideo>
)
