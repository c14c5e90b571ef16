/*
 * Per-level answer counts and per-question time entries, both read from JSON arrays.
 */
package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("levels")
    val levels: List<Level>,
    @SerializedName("time_spent")
    val timeSpent: List<TimeSpent>
)
