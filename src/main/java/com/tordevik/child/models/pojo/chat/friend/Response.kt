package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName as c_2

/**
 * statusCode is a String, so compare it as text, not number.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
