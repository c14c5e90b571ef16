/*
 * Holds the device's remaining day count, read from the JSON key remaining_days.
 */
package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("remaining_days")
    val remainingDays: Int)
