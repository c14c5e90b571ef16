package com.tordevik.child.models.pojo.available_status

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same wrapper shape as AppUpdate, but it holds this package's own Response type.
 */
data class AvailableStatus(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
