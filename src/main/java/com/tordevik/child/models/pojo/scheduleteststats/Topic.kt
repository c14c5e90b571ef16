package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * A topic name paired with its Int question count.
 */
data class Topic(
    @c_2("name")
    val name: String,
    @c_2("no_of_questions")
    val noOfQuestions: Int
)
