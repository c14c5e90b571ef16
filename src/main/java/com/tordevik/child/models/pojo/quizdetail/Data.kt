/*
 * Nested payload holding the quiz details object read from quiz_details.
 */
package com.tordevik.child.models.pojo.quizdetail

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("quiz_details")
    val quizDetails: QuizDetails
)
