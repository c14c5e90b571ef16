/*
 * Checked homework payload; teacher_uploads_list reuses StudentUploadsList, and its name must
 * match the JSON key.
 */
package com.tordevik.child.models.pojo.checkedHomeworks

import com.tordevik.child.models.pojo.submittedHomeworks.StudentUploadsList

data class Data(
    val teacher_uploads_list: List<StudentUploadsList>,
)
