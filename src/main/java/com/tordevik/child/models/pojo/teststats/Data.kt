/*
 * Gson fills testStatistics from the JSON key test_statistics through SerializedName.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("test_statistics")
    val testStatistics: TestStatistics
)
