/*
 * Wraps one activity text, read from the JSON key activity_description.
 */
package com.tordevik.child.models.pojo.frienddetails

import com.google.gson.annotations.SerializedName

data class RecentActivity(
    @SerializedName("activity_description")
    val activityDescription: String
)
