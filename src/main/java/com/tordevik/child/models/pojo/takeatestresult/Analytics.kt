/*
 * Gson-parsed test-result statistics; only the chart list maps a snake_case key, other keys match
 * field names.
 */
package com.tordevik.child.models.pojo.takeatestresult

import com.google.gson.annotations.SerializedName

data class Analytics(
    val accuracy: Float,
    val averageTime: Double,
    @SerializedName("question_and_time_chart")
    val questionAndTimeChart: List<QuestionAndTimeChart>,
    val totalCorrectAnswers: Int,
    val totalQuestions: Int,
    val totalTime: Int
)
