package com.tordevik.child.models.pojo.mynotes.imageresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one note image id; it is a String, not a number.
 */
data class Data(
    @c_2("my_note_image_id")
    val myNoteImageId: String
)
