package com.tordevik.child.models.pojo.submittedHomeworks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so StudentUploadsList() with no arguments builds an empty HomeWork
 * entry.
 */
data class StudentUploadsList(
    val file: String = "",
    val student_name : String = "",
    val video_conference_record: String = "",
    @c_2("file_name")
    val fileName: String= "",
    val type: HomeWork = HomeWork.HomeWork
)
