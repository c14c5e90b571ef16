/*
 * Holds the base URL read from the "urls" object's base_url key.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName

data class DownloadUrl(

    @SerializedName("base_url")
    val baseUrl: String


)
