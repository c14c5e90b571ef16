/*
 * One leaderboard page from Gson, holding the caller's own score, other students' scores and the
 * last page number.
 */
package com.tordevik.child.models.pojo.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    /**
     * Stays 0 when the key is absent, because Gson keeps the initializer's value.
     */
    @SerializedName("last_page")
    @Expose
    var lastPage: Int = 0

    @SerializedName("myScore")
    @Expose
    var myScore: MyScore? = null

    @SerializedName("otherScore")
    @Expose
    var otherScore: List<OtherScore>? = null

}
