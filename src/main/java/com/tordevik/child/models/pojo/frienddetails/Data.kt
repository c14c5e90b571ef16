/*
 * Holds the friend-details payload as Gson fills it from JSON, with @SerializedName mapping
 * snake_case keys such as friend_doubt onto camelCase properties.
 */
package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.badges.Badge

data class Data(
    val badges: List<Badge>,
    @SerializedName("friend_doubt")
    val friendDoubt: List<FriendDoubt>,
    @SerializedName("recent_activities")
    val recentActivities: List<RecentActivity>,
    @SerializedName("shared_stream")
    val sharedStream: Boolean,
    @SerializedName("points_and_rank")
    val pointsAndRank: PointsAndRank
)
