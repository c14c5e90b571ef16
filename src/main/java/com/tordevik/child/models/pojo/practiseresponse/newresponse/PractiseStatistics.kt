package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

/**
 * The overview property is the only one here with no SerializedName tag.
 */
data class PractiseStatistics(

    @SerializedName("chapter_id")
    val chapterId:String,

    @SerializedName("recent_progress_details")
    val recentProgressDetails: List<Detail>,

    val overview:Overview,
    @SerializedName("overall_progress_details")
    val overAllProgressDetails:List<OverAllProgress>

    )
