/*
 * Summary of practice results: accuracy, counts, timings, per-difficulty counts in Levels and a
 * list of Topics; snake_case keys map through @field:SerializedName and the others match by name.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class Overview(
    val accuracy: Int,
    @field:SerializedName("attempted_questions") val attemptedQuestions: Int,
    @field:SerializedName("average_time") val averageTime: Int,
    @field:SerializedName("correct_answers") val correctAnswers: Int,
    val levels: Levels,
    val topics: List<Topics>,
    @field:SerializedName("total_time_spent") val totalTimeSpent: Int
)
