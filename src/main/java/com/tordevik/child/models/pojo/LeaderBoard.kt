/*
 * Plain holder for one leaderboard row. Score and rank are kept as nullable strings, not numbers.
 */
package com.tordevik.child.models.pojo

class LeaderBoard {
    var playerName: String? = null
    var playerUserName: String? = null
    var playerImage: String? = null
    var playerScore: String? = null
    var playerRank: String? = null
}
