package com.tordevik.child.models.pojo.scheduleteststats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the practise statistics block; there are no other fields.
 */
data class Data(
    @c_2("practise_statistics")
    val practiseStatistics: PractiseStatistics
)
