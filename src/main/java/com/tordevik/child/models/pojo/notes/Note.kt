/*
 * One note, where Gson maps JSON "content" into tip and "video_note_type" into a nested
 * ContentType object.
 */
package com.tordevik.child.models.pojo.notes

import com.google.gson.annotations.SerializedName

data class Note (
    @SerializedName("id")
    val id:String,
    @SerializedName("video_id")
    val videoId:String,
    @SerializedName("video_note_type")
    val type:ContentType,
    @SerializedName("content")
    val tip:String

)
