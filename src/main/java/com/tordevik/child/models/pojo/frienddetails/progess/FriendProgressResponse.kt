/*
 * Outer envelope of the friend progress reply: a status string plus the nested Response from this
 * package.
 */
package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName

data class FriendProgressResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("response")
    val response : Response
)
