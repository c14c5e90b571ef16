/*
 * Holds a saved note's id and its image ids, read by Gson from the "my_note_id" and "note_image"
 * keys.
 */
package com.tordevik.child.models.pojo.mynotes.notesresponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("my_note_id")
    val myNoteId: String,
    @SerializedName("note_image")
    val noteImage: List<NoteImageIds>
)
