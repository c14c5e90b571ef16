/*
 * One answer choice in a test review, with flags for whether it is correct and whether it was
 * picked.
 */
package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Option(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    @SerializedName("option")
    val option: String,
    @SerializedName("selected")
    val selected: Boolean
) : Serializable
