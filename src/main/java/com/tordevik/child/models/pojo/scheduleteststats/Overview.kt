package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Summary totals; accuracy and all times are Ints, so fractional values cannot be held here.
 */
data class Overview(
    @c_2("accuracy")
    val accuracy: Int,
    @c_2("attempted_questions")
    val attemptedQuestions: Int,
    @c_2("average_time")
    val averageTime: Int,
    @c_2("correct_answers")
    val correctAnswers: Int,
    @c_2("topics")
    val topics: List<Topic>,
    @c_2("total_questions")
    val totalQuestions: Int,
    @c_2("total_time_spent")
    val totalTimeSpent: Int,
    @c_2("unanswered")
    val unanswered: Int
)
