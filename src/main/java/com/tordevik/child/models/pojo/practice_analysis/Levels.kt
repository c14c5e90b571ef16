package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName

/**
 * Only veryHard carries a SerializedName key; the other fields use their own names.
 */
data class Levels(
    val easy: Int,
    val medium: Int,
    val hard: Int,
    @SerializedName("very_hard")
    val veryHard: Int
)
