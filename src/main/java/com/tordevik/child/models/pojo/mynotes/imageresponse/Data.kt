/*
 * Holds the image id from the reply, read by Gson from the JSON key my_note_image_id.
 */
package com.tordevik.child.models.pojo.mynotes.imageresponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("my_note_image_id")
    val myNoteImageId: String
)
