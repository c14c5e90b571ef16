/*
 * Serializable holder that pairs a Chapter with display fields and watched and total video counts.
 * Serializing it also requires Chapter to be serializable.
 */
package com.tordevik.child.models.pojo

import com.tordevik.child.models.pojo.coredata.Chapter
import java.io.Serializable

class ChapterList : Serializable {
    var chapter: Chapter? = null
    var chapterIcon: String? = null
    var chapterDetails: String? = null
    var subject_id = 0
    var progress = 0
    var arrowBody = 0
    var arrowHead = 0
    var wacthedCount = 0
    var totalVideo = 0
}
