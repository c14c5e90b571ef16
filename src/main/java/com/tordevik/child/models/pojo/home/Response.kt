/*
 * Wraps the home data with its status code and description, both kept as strings.
 */
package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("statusCode") val statusCode : String,
    @SerializedName("statusDescription") val statusDescription : String,
    @SerializedName("data") val data : Data
)
