/*
 * Per-level answer counts and per-entry timing records, parsed from JSON by Gson.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class Details(
    val levels: List<Level>,
    @SerializedName("time_spent")
    val timeSpent: List<TimeSpent>
)
