package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as ChatReponse, but its response wraps UploadData instead of chat Data.
 */
data class UploadImageReponse(
    @c_2("response")
    val response: UploadResponse,
    @c_2("status")
    val status: String
)
