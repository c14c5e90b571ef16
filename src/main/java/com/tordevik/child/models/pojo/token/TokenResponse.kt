package com.tordevik.child.models.pojo.token

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as TrendingVideos, but response resolves to this package's Response.
 */
data class TokenResponse(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
