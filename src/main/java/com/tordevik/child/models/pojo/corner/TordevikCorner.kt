/*
 * One corner item, read by Gson from snake_case keys; it stays Serializable with its content
 * lists.
 */
package com.tordevik.child.models.pojo.corner

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both content lists are nullable, so an item may carry text, videos, or neither.
 */
data class TordevikCorner(
    @SerializedName("cover_photo")
    val coverPhoto: String,
    @SerializedName("descriptive_contents")
    val descriptiveContents: List<DescriptiveContent>?,
    val id: String,
    @SerializedName("published_on")
    val publishedOn: String,
    val title: String,
    val type: String,
    @SerializedName("video_contents")
    val videoContents: List<CornerVideo>?
):Serializable
