/*
 * Per-question chart entry pairing a time value with answer correctness.
 */
package com.tordevik.child.models.pojo.takeatestresult

import com.google.gson.annotations.SerializedName

data class QuestionAndTimeChart(
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    val time: Int
)
