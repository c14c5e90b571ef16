package com.tordevik.child.models.pojo.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * componentN order follows the declaration: statusCode, statusDescription, then data.
 */
data class Response(
    @c_2("statusCode") val statusCode : String,
    @c_2("statusDescription") val statusDescription : String,
    @c_2("data") val data : Data
)
