package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName as c_2

/**
 * The status code is a String, so any numeric comparison needs parsing first.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String)
