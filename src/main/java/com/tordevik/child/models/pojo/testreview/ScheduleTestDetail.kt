/*
 * One question in a test review: its text, solution, difficulty, answer options, whether it was
 * attempted, the answered time and the percentage of correct attempts.
 */
package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScheduleTestDetail(
    @SerializedName("answered_time")
    val answeredTime: Int,
    @SerializedName("attempted")
    val attempted: Boolean,
    @SerializedName("difficulty")
    val difficulty: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("question")
    val question: String,
    @SerializedName("solution")
    val solution: String,
    @SerializedName("correct_attempt_percent")
    val correctAttemptPercent: Int
) : Serializable
