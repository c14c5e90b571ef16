/*
 * A topic name paired with its count read from no_of_questions.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("name")
    val name: String,
    @SerializedName("no_of_questions")
    val noOfQuestions: Int
)
