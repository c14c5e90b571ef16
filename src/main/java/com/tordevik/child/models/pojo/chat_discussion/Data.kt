/*
 * Holds the messages list and the chat status from the response's data object.
 */
package com.tordevik.child.models.pojo.chat_discussion

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("discussion")
    val discussion: List<Discussion>,
    @SerializedName("chat_status")
    val chatStatus: String
)
