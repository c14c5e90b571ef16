/*
 * Gson model of one topic's counts of questions and correct answers, read from snake_case JSON
 * keys.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class Topics(

    @SerializedName("name") val name: String,
    @SerializedName("no_of_questions") val noOfQuestions: Int,
    @SerializedName("no_of_correct_answer") val correctAnswers: Int
)
