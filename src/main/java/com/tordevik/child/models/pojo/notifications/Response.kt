/*
 * Middle layer of the notification reply: status code and description, plus Data that defaults to
 * null.
 */
package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusDescription") val statusDescription: String
)
