/*
 * Top-level JSON reply that pairs a status string with the nested profile Response object.
 */
package com.tordevik.child.models.pojo.profile_response

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
