package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

/**
 * Summary totals for one test, parsed by Gson; snake_case keys map through SerializedName, while
 * accuracy, topics and unanswered match their field names directly.
 */
data class Overview(
    val accuracy: Int,
    @SerializedName("attempted_questions")
    val attemptedQuestions: Int,
    @SerializedName("average_time")
    val averageTime: Int,
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    val topics: List<Topic>,
    @SerializedName("total_questions")
    val totalQuestions: Int,
    @SerializedName("total_time_spent")
    val totalTimeSpent: Int,
    val unanswered: Int
)
