/*
 * Inner reply block that pairs the data payload with status code and description strings, each
 * keyed by SerializedName.
 */
package com.tordevik.child.models.pojo.profile_response

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
