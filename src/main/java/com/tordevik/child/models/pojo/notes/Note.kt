package com.tordevik.child.models.pojo.notes

import com.google.gson.annotations.SerializedName as c_2

/**
 * The tip property is paired with the string "content", not "tip"; renaming tip leaves that string
 * unchanged.
 */
data class Note (
    @c_2("id")
    val id:String,
    @c_2("video_id")
    val videoId:String,
    @c_2("video_note_type")
    val type:ContentType,
    @c_2("content")
    val tip:String

)
