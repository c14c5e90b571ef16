/*
 * Gson-mapped image attached to a note, carrying both a stored image field and a link field.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class MyNotesImage(
    @SerializedName("created_at") val createdAt: String,
    val id: String,
    val image: String,
    @SerializedName("image_link") val imageLink: String,
    @SerializedName("my_note") val myNote: Int,
    val status: Boolean,
    @SerializedName("updated_at") val updatedAt: String
)
