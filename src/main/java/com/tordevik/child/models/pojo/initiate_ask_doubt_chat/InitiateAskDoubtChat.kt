/*
 * Top level of the chat-start reply, wrapping a Response and a status string.
 */
package com.tordevik.child.models.pojo.initiate_ask_doubt_chat

import com.google.gson.annotations.SerializedName

data class InitiateAskDoubtChat(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
