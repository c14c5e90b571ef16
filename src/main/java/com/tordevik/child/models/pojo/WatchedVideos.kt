package com.tordevik.child.models.pojo

import com.google.gson.annotations.SerializedName as c_2

class WatchedVideos {
    @c_2("id")
    var videoId:String = ""
    /**
     * Nullable, so null is a third state apart from true and false.
     */
    var sentToServer:Boolean? = null
}
