/*
 * Pairs the overall practice summary with its list of per-entry details.
 */
package com.tordevik.child.models.pojo.practice_analysis

data class PractiseStatistics(
    val overview: Overview,
    val details: List<Detail>
)
