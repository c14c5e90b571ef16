package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields as the device_work_info Response, but a distinct type because its data differs.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String)
