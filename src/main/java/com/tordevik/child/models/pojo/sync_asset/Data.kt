/*
 * Groups the lists one sync delivers, with the notes read from the my_notes JSON key.
 */
package com.tordevik.child.models.pojo.sync_asset

import com.tordevik.child.models.pojo.coredata.NotesSync
import com.google.gson.annotations.SerializedName

data class Data(
    val chapters: List<Chapter>,
    val subjects: List<Subject>,
    val topics: List<Topic>,
    val videos: List<Video>,
    @SerializedName("my_notes")
    val myNotes: List<NotesSync>
)
