/*
 * Maps one friend chat message from snake_case JSON keys through Gson; sentAt stays a raw string,
 * and ackStatus is read as an integer.
 */
package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName

data class FriendMessage(
    @SerializedName("ack_status")
    val ackStatus: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("message_content")
    val messageContent: String,
    @SerializedName("message_type")
    val messageType: String,
    @SerializedName("receiver_id")
    val receiverId: String,
    @SerializedName("sender_id")
    val senderId: String,
    @SerializedName("sent_at")
    val sentAt: String
)
