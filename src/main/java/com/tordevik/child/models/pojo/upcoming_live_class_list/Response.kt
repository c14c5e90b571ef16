/*
 * Pairs the data payload with a status code and description, both read as JSON strings.
 */
package com.tordevik.child.models.pojo.upcoming_live_class_list

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
