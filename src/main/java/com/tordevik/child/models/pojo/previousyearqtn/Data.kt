/*
 * Gson model for one page of question-bank entries, with the last page number and the question
 * types.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("question_bank")
    val questionBank: List<QuestionBank>,
    @SerializedName("question_types")
    val questionTypes: List<QuestionType>
)
