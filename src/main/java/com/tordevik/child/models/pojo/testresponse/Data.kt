/*
 * Wraps the statistics object read from the JSON test_statistics key.
 */
package com.tordevik.child.models.pojo.testresponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("test_statistics")
    val testStatistics: TestStatistics
)
