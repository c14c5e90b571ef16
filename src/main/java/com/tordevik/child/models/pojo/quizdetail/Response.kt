/*
 * Nested response block carrying quiz data plus status code and description.
 */
package com.tordevik.child.models.pojo.quizdetail

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
