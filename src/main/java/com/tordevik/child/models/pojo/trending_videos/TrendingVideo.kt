package com.tordevik.child.models.pojo.trending_videos

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 keys are snake_case while the properties are camelCase; preview is the only Boolean.
 */
data class TrendingVideo(
    @c_2("chapter_name")
    val chapterName: String,
    @c_2("chapter_image")
    val chapterImage: String,
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("topic_name")
    val topicName: String,
    @c_2("subject_name")
    val subjectName: String,
    @c_2("preview")
    val preview: Boolean

)
