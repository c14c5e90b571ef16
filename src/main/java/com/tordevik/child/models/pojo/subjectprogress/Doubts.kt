package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only recentDoubts may be null; both doubt counts are non-null Ints.
 */
data class Doubts(
    @c_2("no_of_answered_doubts")
    val noOfAnsweredDoubts: Int,
    @c_2("no_of_doubts")
    val noOfDoubts: Int,
    @c_2("recent_doubt")
    val recentDoubts: RecentDoubt?
)
