/*
 * Holds the rank as a string, read from the JSON key rank.
 */
package com.tordevik.child.models.pojo.quizdetail

data class QuizLeaderboardLabel(
    val rank: String
)
