/*
 * Gson maps the plan_history JSON array into a list of PlanHistoryX.
 */
package com.tordevik.child.models.pojo.plan_history

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("plan_history")
    val planHistory: List<PlanHistoryX>
)
