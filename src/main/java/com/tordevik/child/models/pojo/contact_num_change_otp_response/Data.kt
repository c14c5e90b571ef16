/*
 * Holds the single otp string that Gson reads from the response's data object.
 */
package com.tordevik.child.models.pojo.contact_num_change_otp_response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("otp")
    val otp: String
)
