package com.tordevik.child.models.pojo.token

import com.google.gson.annotations.SerializedName

/**
 * Only data carries a SerializedName key; statusCode and statusDescription have none.
 */
data class Response(
    @SerializedName("data")
    val data: Data, val statusCode: String, val statusDescription: String
)
