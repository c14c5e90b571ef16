/*
 * Gson-mapped data of a base reply: like and dislike counts, an app version, like flags and a URL.
 */
package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.version.ApkVersion

class Data {

    @Expose
    @SerializedName("like_count")
    var updateLikes: Int? = null
        /**
         * Private setter: Gson fills the field by reflection, while other code can only read it.
         */
        private set

    @Expose
    @SerializedName("dislike_count")
    var updateDisLikes: Int? = null
        private set

    @Expose
    @SerializedName("apk_version")
    var apkVersion: ApkVersion? = null

    @SerializedName("liked_by_me")
    var likedByMe: Boolean? = null

    @SerializedName("disliked_by_me")
    var disLikedByMe: Boolean? = null

    @SerializedName("url")
    var url: String? = null

}
