package com.tordevik.child.models.pojo.forceUpdate

import com.google.gson.annotations.SerializedName

/**
 * Answer of s/app-setting/: the update flags (as in appupdate.AppUpdate) and the newest apk (as in
 * version.VersionCheck) in one envelope.
 */
data class ForceUpdate(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
