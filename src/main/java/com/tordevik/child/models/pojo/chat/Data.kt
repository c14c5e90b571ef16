package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2

/**
 * The chat list sits under Response.data and is typed non-null.
 */
data class Data(
    @c_2("chat_list")
    val chatList: List<Chat>
)
