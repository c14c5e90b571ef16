/*
 * Describes one question a friend asked, as Gson maps it from JSON; the "likes" key fills
 * questionLikes, and imageQuestion is typed Any, so its shape follows whatever the JSON holds.
 */
package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName

data class FriendDoubt(
    val answered: Boolean,
    @SerializedName("asked_at")
    val askedAt: String,
    @SerializedName("asked_by_student")
    val askedByStudent: Int,
    @SerializedName("assigned_to_teacher")
    val assignedToTeacher: Int,
    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    @SerializedName("image_question")
    val imageQuestion: Any,
    val status: Boolean,
    @SerializedName("text_question")
    val textQuestion: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("likes")
    val questionLikes: Int,
    val verified: String,
    val video: Int,
    @SerializedName("text_answer")
    val textAnswer: String,
    @SerializedName("image_answer")
    val imageAnswer: String?
) {
    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode, toString
     * and copy, and a copy starts collapsed again.
     */
    var expanded = false
}
