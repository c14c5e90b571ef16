/*
 * Top-level Gson shape for a plan reply: a status string plus a same-package Response.
 */
package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName

data class SubscriptionPlan(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
