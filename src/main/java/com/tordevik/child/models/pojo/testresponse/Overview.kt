/*
 * Summarises a test result: question totals, accuracy, timing and per-topic question counts, with
 * Gson mapping the snake_case JSON keys onto these properties.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class Overview(
        var accuracy: Int = 0,
        @SerializedName("attempted_questions")
        var attemptedQuestions: Int = 0,
        @SerializedName("average_time")
        var averageTime: Int = 0,
        @SerializedName("correct_answers")
        var correctAnswers: Int = 0,
        val topics: List<TestTopic>? = null,
        @SerializedName("total_questions")
        var totalQuestions: Int = 0,
        @SerializedName("total_time_spent")
        var totalTimeSpent: Int = 0,
        var unanswered: Int = 0
) {
    /**
     * These ids sit outside the primary constructor, so two Overview values that differ only in
     * ids compare equal.
     */
    var overview_id: Int = 0
    var testStatsId: Int = 0
}
