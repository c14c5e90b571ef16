/*
 * Scheduled-test statistics: accuracy, response time, question and test counts, plus a list of
 * RecentTest entries.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

data class ScheduleTest(
    val accuracy: Double,
    val avg_response_time: Int,
    val recent_tests: List<RecentTest>,
    val total_appeared_tests: Int,
    val total_asked_questions: Int,
    val total_attempted_questions: Int,
    val total_tests: Int,
    val total_correct_answer: Int
) : Serializable
