package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2

/**
 * Outer reply wrapper: status here sits beside the nested Response's own statusCode.
 */
data class ChatReponse(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
