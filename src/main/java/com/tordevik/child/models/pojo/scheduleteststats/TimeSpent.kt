/*
 * One time entry, giving its level and time spent with flags for whether it was attempted and
 * answered correctly.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class TimeSpent(
    @SerializedName("attempted")
    val attempted: Boolean,
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    @SerializedName("level")
    val level: String,
    @SerializedName("time_spent")
    val timeSpent: Int
)
