/*
 * Middle layer of the device-details result; Gson maps the data, statusCode and statusDescription
 * keys onto these fields.
 */
package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String)
