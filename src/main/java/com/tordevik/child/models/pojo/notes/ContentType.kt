/*
 * Gives a note's type as an id and type string, nested inside Note.
 */
package com.tordevik.child.models.pojo.notes

import com.google.gson.annotations.SerializedName

data class ContentType (
    @SerializedName("id")
    val id:String,
    @SerializedName("type")
    val type: String
)
