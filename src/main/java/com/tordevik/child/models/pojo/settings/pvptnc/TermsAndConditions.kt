/*
 * Holds one terms and conditions document, with the same fields as PrivacyPolicy. Its snake_case
 * keys map onto camelCase fields through SerializedName.
 */
package com.tordevik.child.models.pojo.settings.pvptnc

import com.google.gson.annotations.SerializedName

data class TermsAndConditions(
    val content: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("current_version")
    val currentVersion: Boolean,
    val id: String,
    val status: Boolean,
    @SerializedName("updated_at")
    val updatedAt: String,
    val version: String
)
