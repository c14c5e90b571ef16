/*
 * Identifies a chapter by id and name and links its parent Subject.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class Chapter(
    val id: String,
    val name: String,
    val subject: Subject
)
