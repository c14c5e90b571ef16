package com.tordevik.child.models.pojo.chat_reply

import com.google.gson.annotations.SerializedName

/**
 * The id of the reply just stored; it is the only field the chat screen reads.
 */
data class Data(
    @SerializedName("id")
    val id: String
)
