/*
 * Gson model of one expired plan; its fields match the active entry except description.
 */
package com.tordevik.child.models.pojo.subscription_plans.history

import com.google.gson.annotations.SerializedName

/**
 * Description is Any, so Gson hands back whatever JSON type arrives, such as a String, a Double or
 * a map.
 */
data class ExpiredPlanHistory(
    @SerializedName("description")
    val description: Any,
    @SerializedName("icon")
    val icon: String,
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
    val type: String
)
