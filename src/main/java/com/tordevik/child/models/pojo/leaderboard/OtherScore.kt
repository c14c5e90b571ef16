/*
 * Another student's leaderboard entry, read by Gson from the otherScore list and ordered by score
 * through compareTo.
 */
package com.tordevik.child.models.pojo.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherScore : Comparable<OtherScore> {

    @SerializedName("id")
    @Expose
    var studentId: String? = null
    @SerializedName("user_name")
    @Expose
    var userName: String? = null
    @SerializedName("name")
    @Expose
    var student: String? = null
    @SerializedName("score")
    @Expose
    var score: Int? = null

    @SerializedName("rank")
    var rank: Int = 0

    @SerializedName("image")
    var image: String? = null

    /**
     * Orders by score ascending, so score 40 against 75 gives a negative result; if either score
     * is null, the pair counts as equal and returns 0.
     */
    override fun compareTo(otherScore: OtherScore): Int {
        return if (this.score == null || otherScore.score == null) {
            0
        } else this.score!!.compareTo(otherScore.score!!)
    }

}
