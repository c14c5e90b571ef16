/*
 * Carries the status code and description alongside the Data that holds the practice statistics.
 */
package com.tordevik.child.models.pojo.practice_analysis

data class Response(
    val statusCode: String,
    val statusDescription: String,
    val `data`: Data
)
