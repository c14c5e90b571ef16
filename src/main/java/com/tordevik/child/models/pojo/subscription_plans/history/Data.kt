/*
 * Splits the history reply into active and expired plan lists, read from the keys given in the
 * annotations.
 */
package com.tordevik.child.models.pojo.subscription_plans.history

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ative_plan_history")
    val ativePlanHistory: List<AtivePlanHistory>,
    @SerializedName("expired_plan_history")
    val expiredPlanHistory: List<ExpiredPlanHistory>
)
