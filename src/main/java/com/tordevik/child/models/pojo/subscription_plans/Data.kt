package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the list of plans found under the "plan" field.
 */
data class Data(
    @c_2("plan")
    val plan: List<Plan>
)
