package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2

/**
 * Mirrors chat Response: String statusCode and statusDescription around a single UploadData.
 */
data class UploadResponse(
    @c_2("data")
    val `data`: UploadData,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
