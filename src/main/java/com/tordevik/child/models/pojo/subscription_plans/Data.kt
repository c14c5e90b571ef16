package com.tordevik.child.models.pojo.subscription_plans

import Z7.c_2

/**
 * Wraps the list of plans found under the "plan" field.
 */
data class Data(
    @c_2("plan")
    val plan: List<Plan>
)
