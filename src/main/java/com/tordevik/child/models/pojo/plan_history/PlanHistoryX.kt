/*
 * Gson builds each plan history entry from snake_case JSON keys such as plan_id,
 * subscription_start and trans_id.
 */
package com.tordevik.child.models.pojo.plan_history

import com.google.gson.annotations.SerializedName

/**
 * Only description and icon are nullable; price is an Int, while dates and ids stay raw strings.
 */
data class PlanHistoryX(
    @SerializedName("date")
    val date: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("subscription_end")
    val subscriptionEnd: String,
    @SerializedName("subscription_start")
    val subscriptionStart: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("trans_id")
    val trans_id: String
)
