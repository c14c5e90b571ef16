/*
 * Top-level device-details result: a status string and a Response wrapping the remaining-days
 * Data.
 */
package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String)
