/*
 * Wraps one image id string read from the JSON key "id".
 */
package com.tordevik.child.models.pojo.mynotes.notesresponse

import com.google.gson.annotations.SerializedName

data class NoteImageIds(
    @SerializedName("id")
    val id: String
)
