/*
 * Top-level Gson model for the chat discussion reply: a status plus a nested response.
 */
package com.tordevik.child.models.pojo.chat_discussion

import com.google.gson.annotations.SerializedName

data class ChatDiscussion(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
