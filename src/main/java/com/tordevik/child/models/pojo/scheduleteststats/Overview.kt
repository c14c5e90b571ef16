/*
 * Summary figures from the overview key: accuracy, attempted and correct counts, totals,
 * unanswered count, average and total time, with each number read as an Int, plus topics listing a
 * question count per topic name.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Overview(
    @SerializedName("accuracy")
    val accuracy: Int,
    @SerializedName("attempted_questions")
    val attemptedQuestions: Int,
    @SerializedName("average_time")
    val averageTime: Int,
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    @SerializedName("topics")
    val topics: List<Topic>,
    @SerializedName("total_questions")
    val totalQuestions: Int,
    @SerializedName("total_time_spent")
    val totalTimeSpent: Int,
    @SerializedName("unanswered")
    val unanswered: Int
)
