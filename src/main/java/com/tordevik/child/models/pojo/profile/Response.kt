/*
 * Gson model for the response body, pairing the data payload with a status code and description,
 * both kept as strings.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

data class Response (
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
