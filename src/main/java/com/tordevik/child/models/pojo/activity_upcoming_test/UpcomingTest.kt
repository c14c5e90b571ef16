/*
 * Outermost upcoming test reply: the nested response body plus a status string.
 */
package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName

data class UpcomingTest(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
