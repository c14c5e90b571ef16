/*
 * Gson-mapped note record holding text, a canvas flag, attached images and saved time.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class MyNote (
    val description: String,
    val id: String,
    @SerializedName("is_canvas") val isCanvas: Boolean,
    @SerializedName("my_notes_image") val myNotesImage: List<MyNotesImage>,
    @SerializedName("saved_time") val savedTime: Long,
    val title: String,
    @SerializedName("is_shareable") val sharedWith: Boolean
)
