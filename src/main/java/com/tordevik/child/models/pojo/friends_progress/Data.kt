package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Reached as FriendsProgress.response.data; progress holds one Progres per listed entry.
 */
data class Data(
    @c_2("progress")
    val progress: List<Progres>
)
