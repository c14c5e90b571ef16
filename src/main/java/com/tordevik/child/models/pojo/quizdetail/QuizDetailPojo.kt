/*
 * Top-level quiz detail reply, a status string wrapping the nested Response.
 */
package com.tordevik.child.models.pojo.quizdetail

data class QuizDetailPojo(
    val response: Response,
    val status: String
)
