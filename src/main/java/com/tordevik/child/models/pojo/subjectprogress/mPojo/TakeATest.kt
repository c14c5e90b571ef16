/*
 * Take-a-test statistics with integer accuracy, response time and question and test counts;
 * Serializable like the other test summaries.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

data class TakeATest(
    val accuracy: Int,
    val avg_response_time: Int,
    val recent_tests: List<Any>,
    val total_asked_questions: Int,
    val total_attempted_questions: Int,
    val total_tests: Int,
    val total_correct_answer: Int
) : Serializable
