package com.tordevik.child.models.pojo.mynotes.notesresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null, but noteImage may still be an empty list.
 */
data class Data(
    @c_2("my_note_id")
    val myNoteId: String,
    @c_2("note_image")
    val noteImage: List<NoteImageIds>
)
