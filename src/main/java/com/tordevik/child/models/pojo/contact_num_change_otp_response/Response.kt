/*
 * Middle layer of the OTP reply, pairing the otp-bearing data with status code and description
 * strings.
 */
package com.tordevik.child.models.pojo.contact_num_change_otp_response

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
