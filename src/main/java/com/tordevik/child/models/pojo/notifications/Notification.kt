/*
 * One notification item; Gson maps the snake_case keys created_at and image_url onto camelCase
 * properties.
 */
package com.tordevik.child.models.pojo.notifications

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("message") val message: String,
)
