/*
 * Outermost history envelope: a status string around the Response that carries the plan lists.
 */
package com.tordevik.child.models.pojo.subscription_plans.history

import com.google.gson.annotations.SerializedName

data class PlanHistory(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
