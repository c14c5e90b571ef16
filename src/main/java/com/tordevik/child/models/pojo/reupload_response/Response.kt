package com.tordevik.child.models.pojo.reupload_response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotation repeats its property name; renaming a property leaves that string unchanged.
 */
data class Response(
    @field:c_2("data")
    val data: Data,
    @field:c_2("statusCode")
    val statusCode: String,
    @field:c_2("statusDescription")
    val statusDescription: String
)
