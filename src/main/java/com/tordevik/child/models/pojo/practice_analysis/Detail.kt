package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName as c_2

/**
 * The date stays a plain String, so any parsing or ordering happens elsewhere.
 */
data class Detail(
    @c_2("attempted_questions")
    val attemptedQuestions: Int,
    @c_2("correct_answers")
    val correctAnswers: Int,
    @c_2("total_time_spent")
    val totalTimeSpent: Int,
    val date: String
)
