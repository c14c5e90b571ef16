package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one required baseUrl; Data exposes this object as downloadUrl.
 */
data class DownloadUrl(

    @c_2("base_url")
    val baseUrl: String


)
