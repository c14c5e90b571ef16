/*
 * Top-level student activity reply, pairing the nested response with an outer status.
 */
package com.tordevik.child.models.pojo.studentactivity

import com.google.gson.annotations.SerializedName

data class Activity(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
