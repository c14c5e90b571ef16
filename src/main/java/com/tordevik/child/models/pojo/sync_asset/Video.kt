package com.tordevik.child.models.pojo.sync_asset

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable, so any new property type must also be Serializable. Only availableFrom is mutable
 * and defaults to null, so callers may omit it and set it later.
 */
data class Video(
    @c_2("created_at")
    val createdAt: String,
    val duration: String?,
    @c_2("file_size")
    val fileSize: Int,
    val id: String,
    val key: String,
    val name: String,
    val preview: Boolean,
    val status: Boolean,
    val subtitle: String?,
    val thumbnail: String,
    @c_2("topic_id")
    val topicId: String,
    @c_2("updated_at")
    val updatedAt: String,
    val video: String,
    @c_2("video_link")
    val videoLink: String,
    @c_2("chapter")
    val chapterName: String,
    @c_2("subject")
    val subjectName: String,
    @c_2("topic")
    val topicName: String,
    @c_2("available_from")
    var availableFrom: String? = null
) : Serializable
