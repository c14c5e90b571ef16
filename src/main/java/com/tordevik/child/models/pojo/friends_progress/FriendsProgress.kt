package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Outer envelope: status sits here, while statusCode and statusDescription sit inside response.
 */
data class FriendsProgress(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
