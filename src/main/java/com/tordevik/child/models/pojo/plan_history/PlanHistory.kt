/*
 * Top-level Gson reply: a status string wrapping the nested Response.
 */
package com.tordevik.child.models.pojo.plan_history

import com.google.gson.annotations.SerializedName

data class PlanHistory(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
