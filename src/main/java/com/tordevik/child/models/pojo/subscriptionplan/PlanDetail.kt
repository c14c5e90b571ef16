/*
 * Describes one subscription plan; Gson fills createdAt and updatedAt from the snake_case JSON
 * keys given in SerializedName.
 */
package com.tordevik.child.models.pojo.subscriptionplan

import com.google.gson.annotations.SerializedName

data class PlanDetail(
    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    val price: Int,
    val standard: Int,
    val status: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String,
    val validity: Int
)
