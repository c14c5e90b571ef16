/*
 * Middle layer of the discussions result; Gson maps the data, statusCode and statusDescription
 * keys onto these fields.
 */
package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String)
