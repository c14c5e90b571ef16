package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * likeCount, dislikeCount and both by-me flags are vars, so equals and hashCode change after they
 * are updated.
 */
data class VideoDiscussion(
    @c_2("content") val content: String,
    @c_2("dislike_count") var dislikeCount: Int,
    @c_2("id") val id: String,
    @c_2("like_count") var likeCount: Int,
    @c_2("reply_count") val replyCount: Int,
    @c_2("report_count") val reportCount: Int,
    @c_2("user") val user: User,
    @c_2("date") val date: String,
    @c_2("liked_by_me") var likedByMe: Boolean,
    @c_2("disliked_by_me") var disLikedByMe: Boolean,
    @c_2("owned_by_me") val ownedByMe: Boolean,
    @c_2("pinned") val pinned: Boolean
) : Serializable
