/*
 * Summarises practice results as totals plus per-level and per-topic counts read by Gson.
 */
package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName

/**
 * levels, topics and accuracy have no SerializedName, so their JSON keys must match the property
 * names.
 */
data class Overview(
    val levels: Levels,
    val topics: Topics,
    @SerializedName("attempted_questions")
    val attemptedQuestions: Int,
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    @SerializedName("total_time_spent")
    val totalTimeSpent: Int,
    @SerializedName("average_time")
    val averageTime: Int,
    val accuracy: Int,
)
