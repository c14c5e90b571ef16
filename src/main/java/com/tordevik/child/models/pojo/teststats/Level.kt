/*
 * Answer tallies for one level string; Gson maps the snake_case JSON keys onto the camelCase
 * fields.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("correct_answers")
    val correctAnswers: Int,
    @SerializedName("incorrect_answers")
    val incorrectAnswers: Int,
    val level: String,
    val unanswered: Int
)
