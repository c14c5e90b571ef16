package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys are snake_case while the properties are camelCase; preview is the only Boolean.
 */
data class TrendingVideo(
    @SerializedName("chapter_name")
    val chapterName: String,
    @SerializedName("chapter_image")
    val chapterImage: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("topic_name")
    val topicName: String,
    @SerializedName("subject_name")
    val subjectName: String,
    @SerializedName("preview")
    val preview: Boolean

)
