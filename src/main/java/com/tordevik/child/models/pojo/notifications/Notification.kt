package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null Strings; createdAt is kept as unparsed text.
 */
data class Notification(
    @c_2("created_at") val createdAt: String,
    @c_2("image_url") val imageUrl: String,
    @c_2("message") val message: String,
)
