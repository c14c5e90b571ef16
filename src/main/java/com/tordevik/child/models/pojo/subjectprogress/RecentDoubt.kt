/*
 * Wraps the text of a recent doubt, which may be null.
 */
package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

data class RecentDoubt(
    @SerializedName("text_question")
    val textQuestion: String?
)
