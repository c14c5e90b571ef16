package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * textQuestion may be null even when the RecentDoubt itself is present.
 */
data class RecentDoubt(
    @c_2("text_question")
    val textQuestion: String?
)
