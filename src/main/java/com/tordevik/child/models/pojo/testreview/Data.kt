package com.tordevik.child.models.pojo.testreview

import Z7.c_2

import java.io.Serializable

/**
 * Java serialization of this list needs every ScheduleTestDetail to stay Serializable.
 */
data class Data(
    @c_2("schedule_test_details")
    val scheduleTestDetails: List<ScheduleTestDetail>
) : Serializable
