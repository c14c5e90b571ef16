package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * An option carries isCorrect and selected separately, so one may be both.
 */
data class Option(
    @c_2("id")
    val id: String,
    @c_2("is_correct")
    val isCorrect: Boolean,
    @c_2("option")
    val option: String,
    @c_2("selected")
    val selected: Boolean
) : Serializable
