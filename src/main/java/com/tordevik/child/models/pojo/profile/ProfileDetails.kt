/*
 * Outer Gson model for the profile reply, parsed down the chain ProfileDetails, Response, Data,
 * ProfileData.
 */
package com.tordevik.child.models.pojo.profile

import com.google.gson.annotations.SerializedName

data class ProfileDetails (
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
