/*
 * Wraps a status string and a Response, whose Data holds the TestStatistics.
 */
package com.tordevik.child.models.pojo.teststats

data class TestAnalysis(
    val response: Response,
    val status: String
)
