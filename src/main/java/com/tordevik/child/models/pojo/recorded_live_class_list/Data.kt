package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName

/**
 * The property name is camelCase but its SerializedName string is snake_case, so renaming one leaves the
 * other unchanged.
 */
data class Data(
    @SerializedName("videos_conf_records")
    val videosConfRecords: List<VideosConfRecord>
)
