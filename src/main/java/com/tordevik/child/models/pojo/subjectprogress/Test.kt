package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every count is a non-null Int with no default, so each must be supplied to build a Test.
 */
data class Test(
    @c_2("no_of_tests_appeared")
    val noOfTestsAppeared: Int,

    @c_2("available_tests_count")
    val availableTestsCount: Int,

    @c_2("total_no_of_attempted_question")
    val totalNoOfAttemptedQuestion: Int,

    @c_2("total_no_of_correct_answer")
    val totalNoOfCorrectAnswer: Int,

    @c_2("total_no_of_questions")
    val totalNoOfQuestions: Int,

    @c_2("total_no_of_unattempted_question")
    val totalNoOfUnattemptedQuestion: Int,

    @c_2("accuracy")
    val accuracy: Int
)
