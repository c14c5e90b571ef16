/*
 * One upcoming test entry parsed by Gson, made Serializable so the whole entry can go through Java
 * serialization.
 */
package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several properties take other names than their JSON keys: date_month becomes date, test_type
 * becomes courseFrom and duration becomes timeDuration. The default of 10 only applies to direct
 * constructor calls, because Gson skips it when no no-arg constructor exists.
 */
data class TestDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("date_month")
    val date: String,
    @SerializedName("year")
    val year: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("difficulty")
    val difficulty: Int,
    @SerializedName("number_of_question")
    val noOfQuestions: Int,
    @SerializedName("test_type")
    val courseFrom: String,
    @SerializedName("duration")
    val timeDuration: Int = 10
): Serializable
