package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName as c_2
import com.tordevik.child.models.pojo.corner.TordevikCorner
import com.tordevik.child.models.pojo.studentactivity.Activities
import com.tordevik.child.models.pojo.trending_videos.TrendingVideo

/**
 * Reached as Home.response.data; all three lists and the ratingRequired flag are declared
 * non-null.
 */
data class Data(
    @c_2("trending_videos") val trendingVideos : List<TrendingVideo>,
    @c_2("tordevik_corner") val tordevikCorner : List<TordevikCorner>,
    @c_2("activity_streams") val activities : List<Activities>,
    @c_2("rating_required") val ratingRequired : Boolean
)
