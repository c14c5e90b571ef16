package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName as c_2

/**
 * Innermost level of FriendChat, Response, Data; the list is non-nullable.
 */
data class Data(
    @c_2("messages")
    val friendMessages: List<FriendMessage>
)
