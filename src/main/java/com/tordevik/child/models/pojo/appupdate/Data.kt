package com.tordevik.child.models.pojo.appupdate

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotated key "appupdate" does not follow the property name, so renaming the property does
 * not change it.
 */
data class Data(
    @c_2("appupdate")
    val apkVersion: ApkVersion
)
