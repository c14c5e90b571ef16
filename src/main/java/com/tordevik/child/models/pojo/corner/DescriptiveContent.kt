package com.tordevik.child.models.pojo.corner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Must stay Serializable, since TordevikCorner serializes its descriptiveContents list.
 */
data class DescriptiveContent(
    val content: String,
    @SerializedName("tordevik_corner_content_id")
    val tordevikCornerContentId: String,
    val id: String
):Serializable
