package com.tordevik.child.models.pojo.chat

import Z7.c_2

/**
 * The chat list sits under Response.data and is typed non-null.
 */
data class Data(
    @c_2("chat_list")
    val chatList: List<Chat>
)
