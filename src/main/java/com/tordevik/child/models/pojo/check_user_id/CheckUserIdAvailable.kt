/*
 * Gson model for the user-ID check reply: nested response plus status.
 */
package com.tordevik.child.models.pojo.check_user_id

import com.google.gson.annotations.SerializedName

data class CheckUserIdAvailable(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
