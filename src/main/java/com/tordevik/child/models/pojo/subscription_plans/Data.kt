/*
 * Holds the list of plans that Gson reads from the "plan" field.
 */
package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("plan")
    val plan: List<Plan>
)
