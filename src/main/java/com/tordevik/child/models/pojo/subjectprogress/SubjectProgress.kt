/*
 * Wraps the Response tree with its own status String at the root.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class SubjectProgress(
    val response: Response,
    val status: String
)
