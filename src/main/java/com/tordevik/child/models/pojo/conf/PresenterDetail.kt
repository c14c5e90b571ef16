/*
 * Presenter profile mapped from snake_case keys to camelCase properties; Serializable, so any
 * added field must be serializable too.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenterDetail(
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_pic")
    val profilePic: String,
    @SerializedName("short_desc")
    val shortDesc: String,
    @SerializedName("long_desc")
    val longDesc:String
):Serializable
