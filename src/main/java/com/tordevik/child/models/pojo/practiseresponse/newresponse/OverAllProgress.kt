/*
 * Overall progress totals and the current level; totalTimeSpent is a Long here, while Detail and
 * Overview hold it as an Int.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class OverAllProgress(
    @field:SerializedName("total_questions") val totalQuestion: Int,
    @field:SerializedName("correct_answers") val correctAnswer: Int,
    @field:SerializedName("total_time_spent") val totalTimeSpent: Long,
    @field:SerializedName("level") val level: String
)
