/*
 * Payload of the home reply, gathering lists of trending videos, corner items and activity streams
 * from their own packages.
 */
package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.corner.TordevikCorner
import com.tordevik.child.models.pojo.studentactivity.Activities
import com.tordevik.child.models.pojo.trending_videos.TrendingVideo

data class Data(
    @SerializedName("trending_videos") val trendingVideos : List<TrendingVideo>,
    @SerializedName("tordevik_corner") val tordevikCorner : List<TordevikCorner>,
    @SerializedName("activity_streams") val activities : List<Activities>,
    @SerializedName("rating_required") val ratingRequired : Boolean
)
