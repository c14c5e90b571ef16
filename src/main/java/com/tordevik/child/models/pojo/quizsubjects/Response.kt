/*
 * Carries the Data payload alongside a status code and description, both strings.
 */
package com.tordevik.child.models.pojo.quizsubjects

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
