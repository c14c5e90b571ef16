/*
 * One image attached to a note, with timestamps kept as raw strings and myNote as an integer.
 * SerializedName maps the snake_case keys onto these fields.
 */
package com.tordevik.child.models.pojo.friendnotes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyNotesImage(
    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    val image: String,
    @SerializedName("my_note")
    val myNote: Int,
    val status: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String
): Serializable
