/*
 * Holds friend chat messages, which Gson reads from the JSON key messages.
 */
package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("messages")
    val friendMessages: List<FriendMessage>
)
