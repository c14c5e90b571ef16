/*
 * Gson model of one active plan in a history reply, bound to the JSON keys named in each
 * annotation.
 */
package com.tordevik.child.models.pojo.subscription_plans.history

import com.google.gson.annotations.SerializedName

/**
 * Price is an Int, while the start and end dates stay as unparsed strings.
 */
data class AtivePlanHistory(
    @SerializedName("description")
    val description: String,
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
