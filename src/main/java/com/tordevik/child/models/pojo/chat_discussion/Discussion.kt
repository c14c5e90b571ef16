/*
 * One chat message as Gson reads it, with sender, content type and submission time fields.
 */
package com.tordevik.child.models.pojo.chat_discussion

import com.google.gson.annotations.SerializedName

/**
 * Only content is declared nullable, and the JSON key id lands in primary_key.
 */
data class Discussion(
    @SerializedName("content")
    val content: String?,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("replier_type")
    val replierType: String,
    @SerializedName("submitted_by_me")
    val submittedByMe: Boolean,
    @SerializedName("submitted_on")
    val submittedOn: String,
    @SerializedName("submitted_at")
    val submittedAt: String,
    @SerializedName("id")
    val primary_key: String
)
