/*
 * Gson maps the JSON key id onto videoId; sentToServer stays null until assigned.
 */
package com.tordevik.child.models.pojo

import com.google.gson.annotations.SerializedName

class WatchedVideos {
    @SerializedName("id")
    var videoId:String = ""
    var sentToServer:Boolean? = null
}
