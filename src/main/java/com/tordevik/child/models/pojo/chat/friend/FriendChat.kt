/*
 * Top-level friend chat reply, pairing a status string with the nested response.
 */
package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName

data class FriendChat(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
