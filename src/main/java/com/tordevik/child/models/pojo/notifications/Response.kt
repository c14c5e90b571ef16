package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * data defaults to null; statusCode and statusDescription must always be supplied.
 */
data class Response(
    @c_2("data") val data: Data? = null,
    @c_2("statusCode") val statusCode: String,
    @c_2("statusDescription") val statusDescription: String
)
