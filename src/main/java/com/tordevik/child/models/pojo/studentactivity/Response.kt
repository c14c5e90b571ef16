/*
 * Wraps the activity payload with the status code and status description sent beside it.
 */
package com.tordevik.child.models.pojo.studentactivity

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
