/*
 * Test statistics that hold the same counts as ScheduleTest, but with integer accuracy and
 * RecentTestX entries.
 */
package com.tordevik.child.models.pojo.subjectprogress.mPojo

import java.io.Serializable

data class Test(
    val accuracy: Int,
    val avg_response_time: Int,
    val recent_tests: List<RecentTestX>,
    val total_appeared_tests: Int,
    val total_asked_questions: Int,
    val total_attempted_questions: Int,
    val total_tests: Int,
    val total_correct_answer: Int
) : Serializable
