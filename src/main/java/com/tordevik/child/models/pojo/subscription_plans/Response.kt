/*
 * Wraps a plans reply: the plan Data plus a status code and description, both read as strings.
 */
package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
