/*
 * Middle layer of the upcoming test reply, holding status code and description strings beside the
 * paged Data; each field binds to the JSON key of the same name.
 */
package com.tordevik.child.models.pojo.activity_upcoming_test

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
