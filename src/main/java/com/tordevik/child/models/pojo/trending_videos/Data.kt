package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data-class equality compares trendingVideos element by element, so order matters.
 */
data class Data(
    @c_2("trending_videos")
    val trendingVideos: List<TrendingVideo>
)
