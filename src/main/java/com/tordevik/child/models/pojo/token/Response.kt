package com.tordevik.child.models.pojo.token

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data carries a c_2 key; statusCode and statusDescription have none.
 */
data class Response(
    @c_2("data")
    val data: Data, val statusCode: String, val statusDescription: String
)
