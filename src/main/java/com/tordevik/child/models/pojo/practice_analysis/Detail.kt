/*
 * Holds one dated practice entry; Gson maps the snake_case JSON keys onto the camelCase fields.
 */
package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("attempted_questions")
    val attemptedQuestions: Int,
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    @SerializedName("total_time_spent")
    val totalTimeSpent: Int,
    val date: String
)
