/*
 * Root of the friends progress reply: status text plus nested response.
 */
package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName

data class FriendsProgress(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
