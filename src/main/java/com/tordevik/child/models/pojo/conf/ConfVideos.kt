/*
 * Top-level Gson model for the conference videos reply: response plus status.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName

data class ConfVideos(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
