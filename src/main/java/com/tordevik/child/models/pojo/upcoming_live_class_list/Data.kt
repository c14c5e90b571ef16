/*
 * Holds the list of live-class records parsed from the videos_conf_records JSON array.
 */
package com.tordevik.child.models.pojo.upcoming_live_class_list

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("videos_conf_records")
    val videosConfRecords: List<VideosConfRecord>
)
