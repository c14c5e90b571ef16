/*
 * Outer re-upload reply; Gson maps the JSON keys response and status onto these fields by name.
 */
package com.tordevik.child.models.pojo.reupload_response

import com.google.gson.annotations.SerializedName

data class ReUploadResponse(
    @field:SerializedName("response")
    val response: Response,
    @field:SerializedName("status")
    val status: String
)
