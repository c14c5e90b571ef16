package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Must stay Serializable because the Serializable Chat holds it as a field.
 */
data class Feedback(
    @c_2("content")
    val content: String,
    @c_2("rating")
    val rating: Int
): Serializable
