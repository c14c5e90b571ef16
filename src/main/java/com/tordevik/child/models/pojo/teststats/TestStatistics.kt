/*
 * Joins a test's overview totals and per-level details, tagged by the test_master_id string.
 */
package com.tordevik.child.models.pojo.teststats

import com.google.gson.annotations.SerializedName

data class TestStatistics(
    val details: Details,
    val overview: Overview,
    @SerializedName("test_master_id")
    val testMasterId: String
)
