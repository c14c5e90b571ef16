/*
 * Top-level Gson model: a status string plus the nested response object holding the otp.
 */
package com.tordevik.child.models.pojo.contact_num_change_otp_response

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
