package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Java serialization of this list needs every ScheduleTestDetail to stay Serializable.
 */
data class Data(
    @c_2("schedule_test_details")
    val scheduleTestDetails: List<ScheduleTestDetail>
) : Serializable
