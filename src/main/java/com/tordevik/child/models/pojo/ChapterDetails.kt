/*
 * Mutable holder for one chapter's display data. Numeric fields start at 0 and text fields start
 * at null.
 */
package com.tordevik.child.models.pojo

class ChapterDetails {
    var chapterId = 0
    var chapterName: String? = null
    var chapterDetails: String? = null
    var subject_id = 0
    var chapterIcon = 0
    var progress = 0
    var arrowBody = 0
    var arrowHead = 0
}
