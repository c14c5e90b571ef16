package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both quiz counts are non-null Ints, and neither is range-checked here.
 */
data class Quiz(
    @c_2("no_of_quiz_played")
    val noOfQuizPlayed: Int,
    @c_2("no_of_quiz_won")
    val noOfQuizWon: Int
)
