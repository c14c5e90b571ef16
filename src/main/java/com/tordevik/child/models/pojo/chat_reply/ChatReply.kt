/*
 * Reply envelope with no SerializedName, so JSON keys must match the property names.
 */
package com.tordevik.child.models.pojo.chat_reply

data class ChatReply(
    val response: Response,
    val status: String
)
