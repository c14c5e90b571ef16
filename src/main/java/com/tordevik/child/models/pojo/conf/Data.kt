/*
 * One page of conference video records; Gson fills lastPage from the JSON key last_page.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("videos_conf_records")
    val videosConfRecords: List<VideosConfRecord>,
    @SerializedName("last_page")
    val lastPage: Int
)
