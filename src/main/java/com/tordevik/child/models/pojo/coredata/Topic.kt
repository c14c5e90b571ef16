/*
 * Models a topic that Gson reads, with image metadata and a nested list of videos. Topic and Video
 * are both Serializable, so a topic and its videos can be written with Java serialization.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Topic(
    @Expose
    @SerializedName("id")
    var topicId: String? = null,

    var idChapter: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("image_size")
    var imageSize: Int? = null,

    @Expose
    @SerializedName("status")
    var status: Boolean? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @Expose
    @SerializedName("image_link")
    var imageLink: String? = null,

    @Expose
    @SerializedName("videos")
    var videos: List<Video>? = null
) : Serializable {
    /**
     * p_id is declared in the body, outside the constructor, and starts at 0.
     */
    var p_id = 0
}
