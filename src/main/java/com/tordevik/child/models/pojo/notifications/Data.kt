/*
 * A page of notifications whose list and entries may be null, plus lastPage read from the JSON key
 * last_page.
 */
package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("notifications") val notifications: List<Notification?>? = null
)
