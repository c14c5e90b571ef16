/*
 * Counts total and answered doubts plus one nullable RecentDoubt, read from the singular key
 * recent_doubt.
 */
package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

data class Doubts(
    @SerializedName("no_of_answered_doubts")
    val noOfAnsweredDoubts: Int,
    @SerializedName("no_of_doubts")
    val noOfDoubts: Int,
    @SerializedName("recent_doubt")
    val recentDoubts: RecentDoubt?
)
