/*
 * Groups the overview and details sections with the scheduled test's id, which is read as a
 * string.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class PractiseStatistics(
    @SerializedName("details")
    val details: Details,
    @SerializedName("overview")
    val overview: Overview,
    @SerializedName("schedule_test_id")
    val scheduleTestId: String
)
