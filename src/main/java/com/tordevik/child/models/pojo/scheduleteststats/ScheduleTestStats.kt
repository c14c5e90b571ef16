package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level shape: a status string alongside the nested response body.
 */
data class ScheduleTestStats(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
