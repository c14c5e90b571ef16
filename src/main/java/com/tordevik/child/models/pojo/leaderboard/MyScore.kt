/*
 * The caller's own leaderboard entry, filled by Gson from the myScore object.
 */
package com.tordevik.child.models.pojo.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyScore {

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
    var image: String = ""

}
