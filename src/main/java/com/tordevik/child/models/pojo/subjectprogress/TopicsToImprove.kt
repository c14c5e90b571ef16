/*
 * Pairs a topic's id and name with its Chapter.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class TopicsToImprove(

    val chapter: Chapter,

    val id: String,

    val name: String

)
