package com.tordevik.child.models.pojo.activity_upcoming_test

import Z7.c_2

/**
 * status sits beside the nested response and is separate from its statusCode.
 */
data class UpcomingTest(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
