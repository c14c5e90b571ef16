package com.tordevik.child.models.pojo.takeatestresult

import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality covers both fields, so identical chart entries in a list compare equal.
 */
data class QuestionAndTimeChart(
    @c_2("is_correct")
    val isCorrect: Boolean,
    val time: Int
)
