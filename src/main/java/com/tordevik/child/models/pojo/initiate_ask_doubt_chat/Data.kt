/*
 * Gson model for the data object of the reply that starts an ask-a-doubt chat.
 */
package com.tordevik.child.models.pojo.initiate_ask_doubt_chat

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ask_a_doubt_chat_id")
    val askADoubtChatId: String,
    @SerializedName("chat_content_id")
    val primaryKey: String
)
