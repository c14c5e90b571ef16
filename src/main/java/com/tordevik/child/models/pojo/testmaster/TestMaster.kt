/*
 * One test's settings: question counts per difficulty, duration and flags; Java serialization
 * works because every field is a primitive or String.
 */
package com.tordevik.child.models.pojo.testmaster

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TestMaster(
    val chapter: Int,
    val duration: Int,
    val easy: Int,
    val hard: Int,
    val id: String,
    val medium: Int,
    val status: Boolean,
    @SerializedName("test_name")
    val testName: String,
    @SerializedName("total_question")
    val totalQuestion: Int,
    @SerializedName("very_hard")
    val veryHard: Int,
    @SerializedName("played")
    val hasPlayed: Boolean
): Serializable
