package com.tordevik.child.models.pojo.testmaster

import com.google.gson.annotations.SerializedName as c_2

/**
 * testMaster is a non-null List; an empty list is still a valid value.
 */
data class Data(
    @c_2("subject_id")
    val subjectId: String,
    @c_2("test_master")
    val testMaster: List<TestMaster>
)
