/*
 * Wraps Data with a string status code and description; each SerializedName key matches its
 * property name.
 */
package com.tordevik.child.models.pojo.available_status

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
