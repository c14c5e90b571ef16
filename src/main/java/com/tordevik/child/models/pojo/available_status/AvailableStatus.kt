/*
 * Outer envelope pairing a nested Response with a status string for Gson.
 */
package com.tordevik.child.models.pojo.available_status

import com.google.gson.annotations.SerializedName

data class AvailableStatus(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
