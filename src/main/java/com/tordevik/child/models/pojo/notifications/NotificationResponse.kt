package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * response defaults to null, so status is the only field always present.
 */
data class NotificationResponse(
    @c_2("response") val response: Response? = null,
    @c_2("status") val status: String
)
