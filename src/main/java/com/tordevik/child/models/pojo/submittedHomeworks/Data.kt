/*
 * Holds the nullable list of student uploads inside an upload response.
 */
package com.tordevik.child.models.pojo.submittedHomeworks

data class Data(
    val student_uploads_list: List<StudentUploadsList>?
)
