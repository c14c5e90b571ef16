/*
 * Holds the note list, which is nullable, so an absent or null "note" key yields null.
 */
package com.tordevik.child.models.pojo.notes

data class Data(
    val note: List<Note>?
)
