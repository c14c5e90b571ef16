package com.tordevik.child.models.pojo.testreview

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Root of the review graph; every type beneath it implements Serializable.
 */
data class TestReview(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
) : Serializable
