package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * One timing record: attempt and correctness flags, a level name and an Int duration.
 */
data class TimeSpent(
    @c_2("attempted")
    val attempted: Boolean,
    @c_2("is_correct")
    val isCorrect: Boolean,
    @c_2("level")
    val level: String,
    @c_2("time_spent")
    val timeSpent: Int
)
