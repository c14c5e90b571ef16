/*
 * Groups one chapter's test overview and details; both stay null unless set.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class TestStatistics(
    @SerializedName("chapter_id")
    var chapterId: String = "",
    val details: Details? = null,
    val overview: Overview? = null

) {
    var id: Int = 0
}
