package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Answer counts for one level; the level is held as a String.
 */
data class Level(
    @c_2("correct_answers")
    val correctAnswers: Int,
    @c_2("incorrect_answers")
    val incorrectAnswers: Int,
    @c_2("level")
    val level: String,
    @c_2("unanswered")
    val unanswered: Int
)
