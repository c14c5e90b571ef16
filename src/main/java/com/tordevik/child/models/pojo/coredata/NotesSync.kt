/*
 * Gson-mapped notebook grouping its notes with a deletable flag, where the JSON title fills
 * notebookTitle.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class NotesSync(
    val deletable: Boolean,
    val id: String,
    @SerializedName("my_notes") val myNotes: List<MyNote>,
    @SerializedName("title") val notebookTitle: String
    )
