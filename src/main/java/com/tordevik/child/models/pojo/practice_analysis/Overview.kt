package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName as c_2

/**
 * Repeats Detail's three counters, and adds averageTime and accuracy as whole Ints.
 */
data class Overview(
    val levels: Levels,
    val topics: Topics,
    @c_2("attempted_questions")
    val attemptedQuestions: Int,
    @c_2("correct_answers")
    val correctAnswers: Int,
    @c_2("total_time_spent")
    val totalTimeSpent: Int,
    @c_2("average_time")
    val averageTime: Int,
    val accuracy: Int,
)
