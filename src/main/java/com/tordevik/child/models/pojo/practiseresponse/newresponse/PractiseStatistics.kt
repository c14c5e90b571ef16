package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * The overview property is the only one here with no c_2 tag.
 */
data class PractiseStatistics(

    @c_2("chapter_id")
    val chapterId:String,

    @c_2("recent_progress_details")
    val recentProgressDetails: List<Detail>,

    val overview:Overview,
    @c_2("overall_progress_details")
    val overAllProgressDetails:List<OverAllProgress>

    )
