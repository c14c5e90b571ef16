/*
 * Holds the video conference URI, which Gson reads from the JSON key "video_conf_uri".
 */
package com.tordevik.child.models.pojo.live_class_video_url

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("video_conf_uri")
    val videoConfUri: String
)
