/*
 * Gson model of one answer's timing record; only timeSpent reads from a differently named JSON
 * key.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class TimeSpent(

    var answer: Boolean? = null,
    var attempted: String? = "",
    var level: String = "",
    @SerializedName("time_spent") var timeSpent: Int? = 0,

) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it.
     */
    var testStatsId: Int = 0

    var timeSpentId: Int = 0

}
