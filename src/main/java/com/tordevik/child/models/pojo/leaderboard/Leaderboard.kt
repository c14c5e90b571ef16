/*
 * Top level of the leaderboard reply; each field is nullable and stays null when its key is
 * missing.
 */
package com.tordevik.child.models.pojo.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Leaderboard {

    @SerializedName("response")
    @Expose
    var response: Response? = null
    @SerializedName("status")
    @Expose
    var status: String? = null

}
