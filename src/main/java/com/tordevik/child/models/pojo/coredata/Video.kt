/*
 * Models one video that Gson reads, including access fields such as preview, purchased and
 * expiry_on. As a Serializable data class, it compares and copies by its constructor properties
 * only.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Video(
    @Expose
    @SerializedName("id")
    var videoId: String? = null,
    var idTopic: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("key")
    var key: String? = null,

    @Expose
    @SerializedName("video")
    var video: String? = null,

    @Expose
    @SerializedName("file_size")
    var fileSize: Int? = null,

    @Expose
    @SerializedName("status")
    var status: Boolean? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("preview")
    var preview: Boolean = false,

    @SerializedName("thumbnail")
    var videoThumbnail: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("video_link")
    var videoLink: String? = null,

    @SerializedName("expiry_on")
    var expiryOn: String? = null,

    @SerializedName("purchased")
    var purchased: Boolean? = false


) : Serializable {
        /**
         * hasUnlocked and p_id sit outside the constructor, so equals, hashCode and toString
         * ignore them, and copy resets both to false and 0.
         */
        var hasUnlocked: Boolean = false
    var p_id = 0

}
