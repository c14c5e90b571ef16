/*
 * Counts quizzes played and quizzes won, bound from snake_case JSON keys.
 */
package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

data class Quiz(
    @SerializedName("no_of_quiz_played")
    val noOfQuizPlayed: Int,
    @SerializedName("no_of_quiz_won")
    val noOfQuizWon: Int
)
