package com.tordevik.child.models.pojo.practice_analysis

import Z7.c_2

/**
 * The c_2 key keeps the practise spelling used by the property.
 */
data class Data(
    @c_2("practise_statistics")
    val practiseStatistics: PractiseStatistics
)
