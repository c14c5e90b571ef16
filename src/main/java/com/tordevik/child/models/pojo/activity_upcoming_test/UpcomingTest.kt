package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName as c_2

/**
 * status sits beside the nested response and is separate from its statusCode.
 */
data class UpcomingTest(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
