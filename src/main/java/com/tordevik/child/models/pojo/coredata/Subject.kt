/*
 * Gson-mapped subject with its chapters, where every property is nullable with a null default, so
 * missing JSON keys leave nulls.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("id")
    @Expose
    var subId: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("image_size")
    @Expose
    var imageSize: Int? = null,

    @SerializedName("lottie_link")
    @Expose
    var lottieLink: String? = null,

    @SerializedName("status")
    @Expose
    var status: Boolean? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,

    @SerializedName("image_link")
    @Expose
    var imageLink: String? = null,

    @SerializedName("chapters")
    @Expose
    var chapters: List<Chapter>? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy resets it
     * to 0.
     */
    var p_id: Int = 0
}
