/*
 * Inner part of the friend progress reply. Gson maps status_description to statusDescription and
 * data to a single FriendProgess.
 */
package com.tordevik.child.models.pojo.frienddetails.progess

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("status_description")
    val statusDescription: String,
    @SerializedName("data")
    val data : FriendProgess
)
