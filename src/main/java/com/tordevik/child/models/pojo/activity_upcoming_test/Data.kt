/*
 * One page of test details: Gson reads the list from data and the page bound from last_page.
 */
package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<TestDetails>,
    @SerializedName("last_page")
    val lastPage: Int
)
