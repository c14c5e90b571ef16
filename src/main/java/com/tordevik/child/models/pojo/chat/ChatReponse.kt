/*
 * Outer wrapper of the chat list reply: a status string plus the nested Response.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class ChatReponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
