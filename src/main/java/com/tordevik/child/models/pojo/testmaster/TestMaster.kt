package com.tordevik.child.models.pojo.testmaster

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable: any property added must be serializable too; current ones are primitives or
 * String.
 */
data class TestMaster(
    val chapter: Int,
    val duration: Int,
    val easy: Int,
    val hard: Int,
    val id: String,
    val medium: Int,
    val status: Boolean,
    @c_2("test_name")
    val testName: String,
    @c_2("total_question")
    val totalQuestion: Int,
    @c_2("very_hard")
    val veryHard: Int,
    @c_2("played")
    val hasPlayed: Boolean
): Serializable
