/*
 * Subscription data carrying the count of remaining days as an integer.
 */
package com.tordevik.child.models.pojo.subscription

data class Data(
    val remaining_days: Int
)
