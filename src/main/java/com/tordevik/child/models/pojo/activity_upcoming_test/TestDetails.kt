package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable, so every field must stay serializable. The timeDuration default of 10 applies only
 * when a caller omits it.
 */
data class TestDetails(
    @c_2("id")
    val id: String,
    @c_2("date_month")
    val date: String,
    @c_2("year")
    val year: String,
    @c_2("type")
    val type: String,
    @c_2("subject")
    val subject: String,
    @c_2("difficulty")
    val difficulty: Int,
    @c_2("number_of_question")
    val noOfQuestions: Int,
    @c_2("test_type")
    val courseFrom: String,
    @c_2("duration")
    val timeDuration: Int = 10
): Serializable
