package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as the account activation Response, but a separate type.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
