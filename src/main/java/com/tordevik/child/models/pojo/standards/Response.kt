/*
 * Wraps the standards payload with the status code and status description that the server returns
 * alongside it.
 */
package com.tordevik.child.models.pojo.standards

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
