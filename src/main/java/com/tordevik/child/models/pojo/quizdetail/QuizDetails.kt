/*
 * Groups the leaderboard label and tab totals; either may be null when omitted.
 */
package com.tordevik.child.models.pojo.quizdetail

import com.google.gson.annotations.SerializedName

data class QuizDetails(
    @SerializedName("quiz_leaderboard_label")
    val quizLeaderboardLabel: QuizLeaderboardLabel?,
    @SerializedName("quiz_tab")
    val quizTab: QuizTab?
)
