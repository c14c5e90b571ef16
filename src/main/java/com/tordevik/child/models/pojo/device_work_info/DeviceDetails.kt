package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level wrapper holding status beside the nested response; neither property is nullable.
 */
data class DeviceDetails(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String)
