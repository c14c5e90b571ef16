/*
 * Holds one video record with Gson key mappings, and implements Serializable so instances can go
 * through Java serialization.
 */
package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys chapter, subject and topic fill chapterName, subjectName and topicName. Only
 * duration, subtitle and availableFrom are nullable, and availableFrom is the only var, defaulting
 * to null in the constructor.
 */
data class Video(
    @SerializedName("created_at")
    val createdAt: String,
    val duration: String?,
    @SerializedName("file_size")
    val fileSize: Int,
    val id: String,
    val key: String,
    val name: String,
    val preview: Boolean,
    val status: Boolean,
    val subtitle: String?,
    val thumbnail: String,
    @SerializedName("topic_id")
    val topicId: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val video: String,
    @SerializedName("video_link")
    val videoLink: String,
    @SerializedName("chapter")
    val chapterName: String,
    @SerializedName("subject")
    val subjectName: String,
    @SerializedName("topic")
    val topicName: String,
    @SerializedName("available_from")
    var availableFrom: String? = null
) : Serializable
