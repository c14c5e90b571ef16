/*
 * Middle reply layer holding the data object plus status code and description, both strings.
 */
package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
