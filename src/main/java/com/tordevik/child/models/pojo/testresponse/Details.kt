/*
 * Holds per-level answer counts and the time-spent entries for one test.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class Details(
    val levels: List<Level>,
    @SerializedName("time_spent")
    val timeSpent: List<TimeSpent>
)
