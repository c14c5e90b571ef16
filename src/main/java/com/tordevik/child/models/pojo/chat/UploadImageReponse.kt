/*
 * Outer wrapper of the upload reply, pairing a status string with UploadResponse.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class UploadImageReponse(
    @SerializedName("response")
    val response: UploadResponse,
    @SerializedName("status")
    val status: String
)
