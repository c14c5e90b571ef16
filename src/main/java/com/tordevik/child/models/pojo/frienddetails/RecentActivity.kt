package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality rests on the description alone, so two activities with the same text compare equal.
 */
data class RecentActivity(
    @c_2("activity_description")
    val activityDescription: String
)
