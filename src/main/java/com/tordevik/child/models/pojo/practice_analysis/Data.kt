package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 key keeps the practise spelling used by the property.
 */
data class Data(
    @c_2("practise_statistics")
    val practiseStatistics: PractiseStatistics
)
