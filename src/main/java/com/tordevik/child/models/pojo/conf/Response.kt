/*
 * Inner envelope of the conference videos reply: Data page plus string status code and
 * description.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
