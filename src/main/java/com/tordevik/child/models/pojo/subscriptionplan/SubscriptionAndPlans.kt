/*
 * Top-level wrapper that pairs a status string with the nested Response.
 */
package com.tordevik.child.models.pojo.subscriptionplan

data class SubscriptionAndPlans(
    val response: Response,
    val status: String
)
