package com.tordevik.child.models.pojo.subscription_plans

import com.google.gson.annotations.SerializedName as c_2

/**
 * This is the top-level reply, and statusCode arrives as a string, not a number.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
