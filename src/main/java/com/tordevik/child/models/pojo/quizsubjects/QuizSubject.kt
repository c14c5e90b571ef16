/*
 * Top level of the quiz-subject payload: a Response plus a status string.
 */
package com.tordevik.child.models.pojo.quizsubjects

data class QuizSubject(
    val response: Response,
    val status: String
)
