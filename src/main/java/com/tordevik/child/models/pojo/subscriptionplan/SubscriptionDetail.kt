/*
 * Holds one subscription's plan name, string dates, remaining days, subjects and offers; where
 * SerializedName is given, Gson reads that snake_case key instead of the field name.
 */
package com.tordevik.child.models.pojo.subscriptionplan

import com.google.gson.annotations.SerializedName

data class SubscriptionDetail(
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("end_date")
    val endDate: String,
    val id: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("remaining_days")
    val remainingDays:Int,
    @SerializedName("subjects")
    val planSubjects:List<PlanSubjects>,
    @SerializedName("offers")
    val offers:List<String>
)
