package com.tordevik.child.models.pojo.corner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Stays Serializable for TordevikCorner's videoContents; url is read from JSON key "video".
 */
data class CornerVideo(
    @SerializedName("tordevik_corner_content_id")
    val tordevikCornerContentId: String,
    val id: String,
    @SerializedName("video")
    val url: String
):Serializable
