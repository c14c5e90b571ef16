package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of TestDetails entries together with the lastPage number.
 */
data class Data(
    @c_2("data")
    val data: List<TestDetails>,
    @c_2("last_page")
    val lastPage: Int
)
