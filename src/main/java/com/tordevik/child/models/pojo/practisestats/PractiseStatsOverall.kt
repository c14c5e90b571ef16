/*
 * Outer Gson model that wraps this package's Response envelope with a top-level status string.
 */
package com.tordevik.child.models.pojo.practisestats

data class PractiseStatsOverall (
    val response: Response,
    val status: String
)
