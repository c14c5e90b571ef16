/*
 * Describes one friend note that Gson reads from snake_case JSON keys, with savedTime kept as a
 * Long. The note and its images both implement Serializable, so a note serializes together with
 * its image list.
 */
package com.tordevik.child.models.pojo.friendnotes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FriendNote(
    val description: String?,
    val id: String,
    @SerializedName("is_canvas")
    val isCanvas: Boolean,
    @SerializedName("my_notes_image")
    val myNotesImage: List<MyNotesImage>?,
    @SerializedName("saved_time")
    val savedTime: Long,
    val title: String
): Serializable
