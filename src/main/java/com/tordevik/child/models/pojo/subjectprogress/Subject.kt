/*
 * Identifies a subject by id, name and image, all Strings.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class Subject(
    val id: String,
    val image: String,
    val name: String
)
