package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName as c_2

/**
 * statusCode is a String, so compare it as text rather than as a number.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
