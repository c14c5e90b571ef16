package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName as c_2

/**
 * statusCode is a String, so compare it as text; data holds one FriendProgess.
 */
data class Response(
    @c_2("statusCode")
    val statusCode: String,
    @c_2("status_description")
    val statusDescription: String,
    @c_2("data")
    val data : FriendProgess
)
