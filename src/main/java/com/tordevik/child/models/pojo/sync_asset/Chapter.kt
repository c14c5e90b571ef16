/*
 * Holds one chapter record from the asset sync payload; Gson fills it, mapping snake_case JSON
 * keys onto these properties through the SerializedName annotations.
 */
package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName

/**
 * The two PDF fields are the only mutable, nullable ones, so a chapter can lack a PDF and have it
 * set later.
 */
data class Chapter(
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
    @SerializedName("subject_id")
    val subjectId: String,
    @SerializedName("pdf_link")
    var pdfLink: String? = null,
    @SerializedName("pdf")
    var pdfFileName: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String
)
