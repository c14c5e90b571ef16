/*
 * Links a Badge to a student, with Gson reading JSON student_id into studentId.
 */
package com.tordevik.child.models.pojo.badges

import com.google.gson.annotations.SerializedName

data class StudentBadge(
    val badge: Badge,
    val id: String,
    val status: Boolean,
    @SerializedName("student_id")
    val studentId: String
)
