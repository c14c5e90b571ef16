/*
 * Wraps the list of reviewed questions found under the JSON key schedule_test_details.
 */
package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(
    @SerializedName("schedule_test_details")
    val scheduleTestDetails: List<ScheduleTestDetail>
) : Serializable
