/*
 * Holds one bookmarked video entry with its subject and chapter; Gson fills the video field from
 * the JSON "video" key.
 */
package com.tordevik.child.models.pojo.bookmark

import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video
import com.google.gson.annotations.SerializedName

data class Bookmark(
    val id: String,
    @field:SerializedName("video")
    val video: Video,
    val time: String,
    val title: String,
    val subject: Subject,
    val chapter: Chapter
)
