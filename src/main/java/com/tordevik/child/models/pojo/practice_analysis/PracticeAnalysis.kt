/*
 * Top-level practice analysis reply: a status string wrapping the Response that carries the
 * statistics.
 */
package com.tordevik.child.models.pojo.practice_analysis

data class PracticeAnalysis(
    val status: String,
    val response: Response
)
