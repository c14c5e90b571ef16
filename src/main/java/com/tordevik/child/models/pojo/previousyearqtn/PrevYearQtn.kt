/*
 * Top-level Gson model that pairs a status string with the nested response.
 */
package com.tordevik.child.models.pojo.previousyearqtn

import com.google.gson.annotations.SerializedName

data class PrevYearQtn(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
