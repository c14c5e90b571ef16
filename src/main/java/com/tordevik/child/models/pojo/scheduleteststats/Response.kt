/*
 * Wraps the data payload with a status code and description, and the code is parsed as a string.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
