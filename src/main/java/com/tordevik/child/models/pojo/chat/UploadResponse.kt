/*
 * Shaped like the chat Response but for uploads: the UploadData payload, plus statusCode and
 * statusDescription kept as Strings.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("data")
    val `data`: UploadData,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
