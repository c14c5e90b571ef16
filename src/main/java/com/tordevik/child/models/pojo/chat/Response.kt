/*
 * Inner body of ChatReponse: the Data payload, with statusCode and statusDescription both kept as
 * Strings.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
