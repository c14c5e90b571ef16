package com.tordevik.child.models.pojo.mynotes.notesresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps one id string; data class equality compares only that id.
 */
data class NoteImageIds(
    @c_2("id")
    val id: String
)
