/*
 * Top-level JSON wrapper where Gson maps the outer response object and the status string.
 */
package com.tordevik.child.models.pojo.upcoming_live_class_list

import com.google.gson.annotations.SerializedName

data class UpcomingLiveClassList(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
