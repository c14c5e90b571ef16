package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Statistics for one scheduled test, which is identified by a String id.
 */
data class PractiseStatistics(
    @c_2("details")
    val details: Details,
    @c_2("overview")
    val overview: Overview,
    @c_2("schedule_test_id")
    val scheduleTestId: String
)
