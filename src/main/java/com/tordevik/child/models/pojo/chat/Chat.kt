package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable so a chat can be passed in an Intent or Bundle; Feedback must stay Serializable
 * too, or serializing a chat with feedback fails.
 */
data class Chat(
    @c_2("asked_on")
    val askedOn: String,
    @c_2("feedback")
    val feedback: Feedback?,
    @c_2("id")
    val id: String,
    @c_2("status")
    val status: String,
    @c_2("student_name")
    val studentName: String,
    @c_2("subject_name")
    val subjectName: String,
    @c_2("subject_id")
    val subjectId: String,
    @c_2("assisted_by")
    val assistedBy: String,
    @c_2("subject_image")
    val subjectImage: String,
    @c_2("last_discussion_type")
    val lastDiscussionType: String,
    @c_2("last_discussion")
    val lastMessage: String
): Serializable
