/*
 * Gson reads apkVersion from the JSON key appupdate, not from its name.
 */
package com.tordevik.child.models.pojo.appupdate

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("appupdate")
    val apkVersion: ApkVersion
)
