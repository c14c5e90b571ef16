/*
 * Names one topic of a test and how many questions it had.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class TestTopic(
        var name: String = "",
        @SerializedName("no_of_questions")
        var noOfQuestions: Int = 0
) {
    /**
     * Kept out of data-class equals, hashCode and copy.
     */
    var topic_id: Int = 0
    var testStatsId: Int = 0
}
