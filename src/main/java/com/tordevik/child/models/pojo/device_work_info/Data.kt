package com.tordevik.child.models.pojo.device_work_info

import com.google.gson.annotations.SerializedName as c_2

/**
 * remainingDays is a non-null Int with no range check here, so zero or negative values pass
 * through.
 */
data class Data(
    @c_2("remaining_days")
    val remainingDays: Int)
