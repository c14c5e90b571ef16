package com.tordevik.child.models.pojo.forceUpdate

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.appupdate.ApkVersion as UpdateFlags
import com.tordevik.child.models.pojo.version.ApkVersion

/**
 * Either part is null when the server leaves it out.
 */
data class Data(
    @SerializedName("appupdate")
    val appUpdate: UpdateFlags?,
    @SerializedName("apk_version")
    val apkVersion: ApkVersion?
)
