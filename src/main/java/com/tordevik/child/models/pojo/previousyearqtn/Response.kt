/*
 * Wraps the payload data together with the server's status code and description, both kept as
 * strings.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
