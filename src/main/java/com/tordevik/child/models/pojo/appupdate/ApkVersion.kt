package com.tordevik.child.models.pojo.appupdate

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Implements Serializable, so any added property must also be of a serializable type.
 */
data class ApkVersion(
    @c_2("update_required")
    val updateRequired: Boolean,
    @c_2("update_available")
    val updateAvailable: Boolean
):Serializable
