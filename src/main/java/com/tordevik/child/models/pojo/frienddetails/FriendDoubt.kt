package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * imageAnswer is the only nullable field. imageQuestion is typed Any, so readers must check its
 * runtime type before using it.
 */
data class FriendDoubt(
    val answered: Boolean,
    @c_2("asked_at")
    val askedAt: String,
    @c_2("asked_by_student")
    val askedByStudent: Int,
    @c_2("assigned_to_teacher")
    val assignedToTeacher: Int,
    @c_2("created_at")
    val createdAt: String,
    val id: String,
    @c_2("image_question")
    val imageQuestion: Any,
    val status: Boolean,
    @c_2("text_question")
    val textQuestion: String,
    @c_2("updated_at")
    val updatedAt: String,
    @c_2("likes")
    val questionLikes: Int,
    val verified: String,
    val video: Int,
    @c_2("text_answer")
    val textAnswer: String,
    @c_2("image_answer")
    val imageAnswer: String?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() resets it
     * to false.
     */
    var expanded = false
}
