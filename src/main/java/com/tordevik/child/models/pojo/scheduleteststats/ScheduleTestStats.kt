/*
 * JSON root that Gson fills through nested keys, from response to data to practise_statistics.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class ScheduleTestStats(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
