package com.tordevik.child.models.pojo.trending_videos

import Z7.c_2

/**
 * Data-class equality compares trendingVideos element by element, so order matters.
 */
data class Data(
    @c_2("trending_videos")
    val trendingVideos: List<TrendingVideo>
)
