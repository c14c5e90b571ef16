/*
 * Maps one JSON object's package_name key to packageName through Gson.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class BlockedPackages(
    @SerializedName("package_name")
    val packageName: String
)
