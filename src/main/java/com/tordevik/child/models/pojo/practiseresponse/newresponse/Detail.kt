/*
 * One practice-history entry; the JSON key total_questions maps to attemptedQuestions, and date is
 * matched by its field name.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class Detail(
    @field:SerializedName("total_questions") val attemptedQuestions: Int,
    @field:SerializedName("correct_answers") val correctAnswers: Int,
    val date: String,
    @field:SerializedName("total_time_spent") val totalTimeSpent: Int
)
