package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only veryHard carries a c_2 key; the other fields use their own names.
 */
data class Levels(
    val easy: Int,
    val medium: Int,
    val hard: Int,
    @c_2("very_hard")
    val veryHard: Int
)
