/*
 * A topic name with its question count, read from JSON key no_of_questions.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class Topic(
    val name: String,
    @SerializedName("no_of_questions")
    val noOfQuestions: Int
)
