package com.tordevik.child.models.pojo.mynotes.notebook_delete_response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Because Data compares by reference, two Response values are equal only when they share one Data.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
