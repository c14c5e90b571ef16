/*
 * Gson maps snake_case JSON keys onto these properties, and Expose keeps each field included when
 * Gson is set to skip unannotated fields.
 */
package com.tordevik.child.models.pojo.version

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApkVersion {


    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("apk_file")
    var apkFile: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    /**
     * Stays 0 when version_no is absent, as Gson keeps the constructor defaults.
     */
    @Expose
    @SerializedName("version_no")
    var versionNo: Int = 0
}
