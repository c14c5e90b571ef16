/*
 * Holds one subject's test counts and accuracy, read from JSON by Gson, where each @SerializedName
 * maps a snake_case key onto a camelCase property.
 */
package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the annotation strings, not the property names, so properties can be renamed freely
 * but the strings must match the server keys.
 */
data class Test(
    @SerializedName("no_of_tests_appeared")
    val noOfTestsAppeared: Int,

    @SerializedName("available_tests_count")
    val availableTestsCount: Int,

    @SerializedName("total_no_of_attempted_question")
    val totalNoOfAttemptedQuestion: Int,

    @SerializedName("total_no_of_correct_answer")
    val totalNoOfCorrectAnswer: Int,

    @SerializedName("total_no_of_questions")
    val totalNoOfQuestions: Int,

    @SerializedName("total_no_of_unattempted_question")
    val totalNoOfUnattemptedQuestion: Int,

    @SerializedName("accuracy")
    val accuracy: Int
)
