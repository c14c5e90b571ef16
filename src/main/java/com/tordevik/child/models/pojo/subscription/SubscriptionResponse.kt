/*
 * Outermost subscription payload: a Response plus its own separate string status.
 */
package com.tordevik.child.models.pojo.subscription

data class SubscriptionResponse(
    val response: Response,
    val status: String
)
