package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Per-level answer counts and timing entries are kept as two separate lists.
 */
data class Details(
    @c_2("levels")
    val levels: List<Level>,
    @c_2("time_spent")
    val timeSpent: List<TimeSpent>
)
