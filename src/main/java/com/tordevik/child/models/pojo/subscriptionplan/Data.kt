/*
 * Holds the optional subscription object carried inside a Response.
 */
package com.tordevik.child.models.pojo.subscriptionplan

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("subscription")
    val subscriptionDetails: SubscriptionDetail?
)
