/*
 * Middle layer of the chat-start reply, with status code, description and the Data holding both
 * chat ids.
 */
package com.tordevik.child.models.pojo.initiate_ask_doubt_chat

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
