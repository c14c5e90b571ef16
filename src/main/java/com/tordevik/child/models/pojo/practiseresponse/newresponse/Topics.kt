package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property correctAnswers is tagged no_of_correct_answer, so the two names differ.
 */
data class Topics(

    @c_2("name") val name: String,
    @c_2("no_of_questions") val noOfQuestions: Int,
    @c_2("no_of_correct_answer") val correctAnswers: Int
)
