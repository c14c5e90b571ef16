/*
 * Outer notebook delete reply, pairing a status string with the nested Response body.
 */
package com.tordevik.child.models.pojo.mynotes.notebook_delete_response

import com.google.gson.annotations.SerializedName

data class GeneralSuccessResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
