/*
 * Holds the app-settings payload in data, next to the server's status code and description.
 */
package com.tordevik.child.models.pojo.forceUpdate

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
