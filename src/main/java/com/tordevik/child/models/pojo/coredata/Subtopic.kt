/*
 * Gson model for a named subtopic and its videos; every field is nullable and stays null when its
 * key is absent.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subtopic {
    @Expose
    @SerializedName("subId")
    public var id: Int? = null

    @Expose
    @SerializedName("name")
    public var name: String? = null

    @Expose
    @SerializedName("videos")
    public var videos: List<Video>? = null
}
