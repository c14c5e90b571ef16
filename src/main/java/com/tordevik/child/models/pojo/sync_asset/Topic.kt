/*
 * Holds one topic record, where Gson's @SerializedName maps snake_case JSON keys such as
 * chapter_id and image_size onto the camelCase properties.
 */
package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    val image: String,
    @SerializedName("image_link")
    val imageLink: String,
    @SerializedName("image_size")
    val imageSize: Int,
    val name: String,
    val status: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String
)
