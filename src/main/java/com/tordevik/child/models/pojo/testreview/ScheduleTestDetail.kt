package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializable only while each Option in options stays Serializable; a non-serializable field here
 * breaks the whole chain.
 */
data class ScheduleTestDetail(
    @c_2("answered_time")
    val answeredTime: Int,
    @c_2("attempted")
    val attempted: Boolean,
    @c_2("difficulty")
    val difficulty: Int,
    @c_2("id")
    val id: String,
    @c_2("options")
    val options: List<Option>,
    @c_2("question")
    val question: String,
    @c_2("solution")
    val solution: String,
    @c_2("correct_attempt_percent")
    val correctAttemptPercent: Int
) : Serializable
