package com.tordevik.child.models.pojo.available_status

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotation keys repeat the property names; keep them in step when renaming.
 */
data class Response(
    @c_2("data")
    val `data`: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
)
