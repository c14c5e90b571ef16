package com.tordevik.child.models.pojo.base

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import com.tordevik.child.models.pojo.version.ApkVersion

class Data {

    @a_2
    @c_2("like_count")
    var updateLikes: Int? = null
        /**
         * Private setter: code outside this class reads the count but never assigns it.
         */
        private set

    @a_2
    @c_2("dislike_count")
    var updateDisLikes: Int? = null
        private set

    @a_2
    @c_2("apk_version")
    var apkVersion: ApkVersion? = null

    @c_2("liked_by_me")
    var likedByMe: Boolean? = null

    @c_2("disliked_by_me")
    var disLikedByMe: Boolean? = null

    @c_2("url")
    var url: String? = null

}
