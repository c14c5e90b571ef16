package com.tordevik.child.models.pojo.chat.friend

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only image is nullable; sentAt stays a String, ackStatus is numeric.
 */
data class FriendMessage(
    @c_2("ack_status")
    val ackStatus: Int,
    @c_2("id")
    val id: String,
    @c_2("image")
    val image: String?,
    @c_2("message_content")
    val messageContent: String,
    @c_2("message_type")
    val messageType: String,
    @c_2("receiver_id")
    val receiverId: String,
    @c_2("sender_id")
    val senderId: String,
    @c_2("sent_at")
    val sentAt: String
)
