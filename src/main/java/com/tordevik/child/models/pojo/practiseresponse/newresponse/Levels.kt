/*
 * Question counts per difficulty; very_hard maps to veryHard, and the other keys match their field
 * names.
 */
package com.tordevik.child.models.pojo.practiseresponse.newresponse

import com.google.gson.annotations.SerializedName

data class Levels(
    val easy: Int,
    val hard: Int,
    val medium: Int,
    @field:SerializedName("very_hard") val veryHard: Int
)
