package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the frienddetails Response, not the same-named class in friendlists.
 */
data class FriendProgressResponse(
    @c_2("status")
    val status: String,
    @c_2("response")
    val response : Response
)
