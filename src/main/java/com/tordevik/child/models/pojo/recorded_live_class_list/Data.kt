package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property name is camelCase but its c_2 string is snake_case, so renaming one leaves the
 * other unchanged.
 */
data class Data(
    @c_2("videos_conf_records")
    val videosConfRecords: List<VideosConfRecord>
)
