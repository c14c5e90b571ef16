/*
 * Describes one watched video together with its subject, chapter and watch date.
 */
package com.tordevik.child.models.pojo

import com.tordevik.child.models.pojo.coredata.Video
import java.util.Date

data class RecentVideos(
    val vidId: String, val subjectId: Int, val chapterId: Int, val video: Video, val dateWatched: Date
) {
    /**
     * These body properties are left out of equals and hashCode, and copy() resets them to null.
     */
    var subName: String? = null
    var topicName: String? = null
    var subjectStrId: String? = null
    var chapterStrId: String? = null
}
