/*
 * Top level of the test review JSON: the response object and a status string.
 */
package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TestReview(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
) : Serializable
