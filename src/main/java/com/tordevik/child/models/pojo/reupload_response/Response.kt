/*
 * Inner re-upload reply; Gson fills data, statusCode and statusDescription from JSON keys of the
 * same names, with the annotations placed on the backing fields.
 */
package com.tordevik.child.models.pojo.reupload_response

import com.google.gson.annotations.SerializedName

data class Response(
    @field:SerializedName("data")
    val data: Data,
    @field:SerializedName("statusCode")
    val statusCode: String,
    @field:SerializedName("statusDescription")
    val statusDescription: String
)
