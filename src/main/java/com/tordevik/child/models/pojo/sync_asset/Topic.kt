package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike Video, this is not Serializable, and every property is non-null with no default.
 */
data class Topic(
    @c_2("chapter_id")
    val chapterId: String,
    @c_2("created_at")
    val createdAt: String,
    val id: String,
    val image: String,
    @c_2("image_link")
    val imageLink: String,
    @c_2("image_size")
    val imageSize: Int,
    val name: String,
    val status: Boolean,
    @c_2("updated_at")
    val updatedAt: String
)
