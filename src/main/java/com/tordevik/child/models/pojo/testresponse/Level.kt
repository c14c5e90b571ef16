/*
 * Holds correct, incorrect and unanswered counts for one level of a test.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName("correct_answers")
        var correctAnswers: Int = 0,
        @SerializedName("incorrect_answers")
        var incorrectAnswers: Int = 0,
        var level: String = "",
        var unanswered: Int = 0
) {
    /**
     * These ids sit outside the primary constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    var levelId: Int = 0
    var testStatsId: Int = 0
}
