/*
 * Top-level wrapper pairing a Response payload with a status string.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

data class SubjectProgressAnalysis(
    val response: Response,
    val status: String
)
