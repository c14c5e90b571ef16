/*
 * Integer totals of games, points and victories; Gson leaves a missing count at 0.
 */
package com.tordevik.child.models.pojo.quizdetail

import com.google.gson.annotations.SerializedName

data class QuizTab(
    @SerializedName("total_games")
    val totalGames: Int,
    @SerializedName("total_points")
    val totalPoints: Int,
    @SerializedName("total_victories")
    val totalVictories: Int
)
