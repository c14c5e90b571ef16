package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName as c_2
import com.tordevik.child.models.pojo.badges.Badge

/**
 * Every field is a non-null type. Equality compares all five, with the lists compared element by
 * element.
 */
data class Data(
    val badges: List<Badge>,
    @c_2("friend_doubt")
    val friendDoubt: List<FriendDoubt>,
    @c_2("recent_activities")
    val recentActivities: List<RecentActivity>,
    @c_2("shared_stream")
    val sharedStream: Boolean,
    @c_2("points_and_rank")
    val pointsAndRank: PointsAndRank
)
