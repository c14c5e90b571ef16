/*
 * Names a learned topic and links its Chapter, and through it the Subject.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class RecentlyLearnedTopic(
    val chapter: Chapter,
    val id: String,
    val name: String
)
