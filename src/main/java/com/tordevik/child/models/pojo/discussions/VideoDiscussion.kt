/*
 * Gson maps one discussion comment from snake_case JSON keys onto these properties.
 */
package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization needs User to be Serializable as well; the like, dislike and by-me fields are
 * var so they can change after parsing.
 */
data class VideoDiscussion(
    @SerializedName("content") val content: String,
    @SerializedName("dislike_count") var dislikeCount: Int,
    @SerializedName("id") val id: String,
    @SerializedName("like_count") var likeCount: Int,
    @SerializedName("reply_count") val replyCount: Int,
    @SerializedName("report_count") val reportCount: Int,
    @SerializedName("user") val user: User,
    @SerializedName("date") val date: String,
    @SerializedName("liked_by_me") var likedByMe: Boolean,
    @SerializedName("disliked_by_me") var disLikedByMe: Boolean,
    @SerializedName("owned_by_me") val ownedByMe: Boolean,
    @SerializedName("pinned") val pinned: Boolean
) : Serializable
