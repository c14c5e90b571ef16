/*
 * One upload entry: the JSON key file_name fills fileName, and any missing key keeps its default
 * value.
 */
package com.tordevik.child.models.pojo.submittedHomeworks

import com.google.gson.annotations.SerializedName

data class StudentUploadsList(
    val file: String = "",
    val student_name : String = "",
    val video_conference_record: String = "",
    @SerializedName("file_name")
    val fileName: String= "",
    val type: HomeWork = HomeWork.HomeWork
)
