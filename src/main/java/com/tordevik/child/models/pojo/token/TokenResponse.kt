/*
 * Gson top-level token reply, holding a status string beside the nested Response.
 */
package com.tordevik.child.models.pojo.token

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
