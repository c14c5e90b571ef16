/*
 * One timing entry; the JSON key is_correct lands in the field named answer.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class TimeSpent(
    @SerializedName("is_correct")
    val answer: Boolean,
    val attempted: Boolean,
    val level: String,
    @SerializedName("time_spent")
    val timeSpent: Int
)
