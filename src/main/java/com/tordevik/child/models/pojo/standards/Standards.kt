/*
 * Top-level standards reply: the nested response plus an outer status string.
 */
package com.tordevik.child.models.pojo.standards

import com.google.gson.annotations.SerializedName

data class Standards(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
