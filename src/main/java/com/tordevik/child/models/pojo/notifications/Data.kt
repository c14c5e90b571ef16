package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both the list and each element in it may be null; check both before use.
 */
data class Data(
    @c_2("last_page") val lastPage: Int,
    @c_2("notifications") val notifications: List<Notification?>? = null
)
