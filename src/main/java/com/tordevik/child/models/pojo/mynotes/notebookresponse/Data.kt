/*
 * Carries the notebook id from the reply, read from the JSON key my_note_book_id.
 */
package com.tordevik.child.models.pojo.mynotes.notebookresponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("my_note_book_id")
    val myNoteBookId: String
)
