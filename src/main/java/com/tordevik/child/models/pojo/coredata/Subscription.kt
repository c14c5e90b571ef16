/*
 * Holds one subscription period that Gson reads from the end_date, start_date and remaining_days
 * keys.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("remaining_days")
    val remainingDays: Int
)
