/*
 * Top level of the notification reply: a status string plus a response that may be null.
 */
package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: String
)
