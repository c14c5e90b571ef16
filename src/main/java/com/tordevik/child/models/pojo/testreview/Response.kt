/*
 * Body of a test review reply: the review data plus a status code and description, both kept as
 * strings.
 */
package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
) : Serializable
