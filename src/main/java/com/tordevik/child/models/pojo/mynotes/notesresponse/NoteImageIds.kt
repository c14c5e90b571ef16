package com.tordevik.child.models.pojo.mynotes.notesresponse

import Z7.c_2

/**
 * Wraps one id string; data class equality compares only that id.
 */
data class NoteImageIds(
    @c_2("id")
    val id: String
)
