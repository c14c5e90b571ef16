/*
 * Holds a rating and its text for a Chat. It is Serializable so that Java serialization of a Chat
 * can include it.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Feedback(
    @SerializedName("content")
    val content: String,
    @SerializedName("rating")
    val rating: Int
): Serializable
