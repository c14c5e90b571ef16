/*
 * Score and rank as integers, read from same-named JSON keys.
 */
package com.tordevik.child.models.pojo.frienddetails

data class PointsAndRank(
    val score: Int,
    val rank: Int
)
