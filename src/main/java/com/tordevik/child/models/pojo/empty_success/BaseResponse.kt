package com.tordevik.child.models.pojo.empty_success

import com.google.gson.annotations.SerializedName

/**
 * The plain envelope of calls that answer with no data (forgot-password, delete-doubt,
 * close-ask-a-doubt-chat, ask-a-doubt-chat-feedback): only status and the status texts are read.
 */
data class BaseResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
