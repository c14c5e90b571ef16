package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as DeviceDetails, but holds the discussions Response type.
 */
data class Discussions(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String)
