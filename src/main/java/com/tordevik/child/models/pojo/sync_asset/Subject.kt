/*
 * Holds one subject record from the sync payload; Gson fills it, mapping snake_case keys through
 * SerializedName.
 */
package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName

/**
 * lottieLink is the only mutable, nullable property, so a subject may have no Lottie link.
 */
data class Subject(
    val code: String,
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
    val updatedAt: String,
    @SerializedName("lottie_link")
    var lottieLink: String? = null
)
