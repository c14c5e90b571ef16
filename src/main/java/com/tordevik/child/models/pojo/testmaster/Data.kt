/*
 * Gson model pairing a subject id with its list of tests.
 */
package com.tordevik.child.models.pojo.testmaster

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("subject_id")
    val subjectId: String,
    @SerializedName("test_master")
    val testMaster: List<TestMaster>
)
