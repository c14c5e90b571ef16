/*
 * Model of one recent two-player quiz: players, avatars, usernames, scores, subject and winner.
 */
package com.tordevik.child.models.pojo.playground_home

/**
 * Without SerializedName, Gson matches these JSON keys literally, so both score keys are
 * camelCase.
 */
data class RecentQuizDetail(
    val game_status: String,
    val player_one: String,
    val subject_logo: String,
    val player_two: String,
    val playerOneScore: Int,
    val playerTwoScore: Int,
    val player_one_avatar: String,
    val player_two_avatar: String,
    val player_one_username: String,
    val player_two_username: String,
    val subject_name: String,
    val won_player: String
)
