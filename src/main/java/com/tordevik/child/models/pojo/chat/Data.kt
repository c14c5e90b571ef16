/*
 * Holds the "chat_list" JSON array as the list of Chat entries.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("chat_list")
    val chatList: List<Chat>
)
