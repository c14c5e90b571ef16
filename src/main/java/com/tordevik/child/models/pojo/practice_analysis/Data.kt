package com.tordevik.child.models.pojo.practice_analysis

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key keeps the practise spelling used by the property.
 */
data class Data(
    @SerializedName("practise_statistics")
    val practiseStatistics: PractiseStatistics
)
