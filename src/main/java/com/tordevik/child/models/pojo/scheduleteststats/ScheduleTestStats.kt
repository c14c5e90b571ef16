package com.tordevik.child.models.pojo.scheduleteststats

import Z7.c_2

/**
 * Top-level shape: a status string alongside the nested response body.
 */
data class ScheduleTestStats(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
