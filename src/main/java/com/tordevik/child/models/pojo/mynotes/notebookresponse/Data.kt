package com.tordevik.child.models.pojo.mynotes.notebookresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * The notebook id is a String, so keep it as text.
 */
data class Data(
    @c_2("my_note_book_id")
    val myNoteBookId: String
)
