/*
 * One level's tally of correct, incorrect and unanswered answers, where the level itself arrives
 * as a string rather than a number.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    @SerializedName("incorrect_answers")
    val incorrectAnswers: Int,
    @SerializedName("level")
    val level: String,
    @SerializedName("unanswered")
    val unanswered: Int
)
