/*
 * Groups a Video with its Subject and Chapter; it has no Gson annotations, so any JSON mapping
 * would use these property names.
 */
package com.tordevik.child.models.pojo.just_check

import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video

data class RecommendVid (
    val video:Video,
    val subject: Subject,
    val chapter: Chapter
)
