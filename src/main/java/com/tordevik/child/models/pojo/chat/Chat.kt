/*
 * Models one chat entry that Gson fills from JSON through the @SerializedName keys, reached via
 * ChatReponse, Response and Data. The Kotlin names do not always match the keys: lastMessage reads
 * "last_discussion". Being Serializable, a Chat can be put into an Intent or Bundle.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only feedback is declared nullable, so a chat may arrive without it.
 */
data class Chat(
    @SerializedName("asked_on")
    val askedOn: String,
    @SerializedName("feedback")
    val feedback: Feedback?,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("student_name")
    val studentName: String,
    @SerializedName("subject_name")
    val subjectName: String,
    @SerializedName("subject_id")
    val subjectId: String,
    @SerializedName("assisted_by")
    val assistedBy: String,
    @SerializedName("subject_image")
    val subjectImage: String,
    @SerializedName("last_discussion_type")
    val lastDiscussionType: String,
    @SerializedName("last_discussion")
    val lastMessage: String
): Serializable
