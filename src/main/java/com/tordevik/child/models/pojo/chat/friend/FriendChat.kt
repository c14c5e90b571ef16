package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName as c_2

/**
 * Messages sit at response.data.friendMessages; status is plain text.
 */
data class FriendChat(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
