package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Every type nested under data must implement Serializable, or serializing this response fails.
 */
data class Response(
    @c_2("data")
    val data: Data,
    @c_2("statusCode")
    val statusCode: String,
    @c_2("statusDescription")
    val statusDescription: String
) : Serializable
