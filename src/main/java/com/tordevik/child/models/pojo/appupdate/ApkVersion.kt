/*
 * Holds two server-reported update flags, which Gson reads from the snake_case JSON keys.
 */
package com.tordevik.child.models.pojo.appupdate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApkVersion(
    @SerializedName("update_required")
    val updateRequired: Boolean,
    @SerializedName("update_available")
    val updateAvailable: Boolean
):Serializable
