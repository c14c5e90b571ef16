/*
 * Middle layer of the leaderboard reply, with status code and description as strings plus the Data
 * page.
 */
package com.tordevik.child.models.pojo.leaderboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Response {

    @SerializedName("statusCode")
    @Expose
    var statusCode: String? = null
    @SerializedName("statusDescription")
    @Expose
    var statusDescription: String? = null
    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

}
