package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both progress counts are declared Int, so fractional values cannot be held.
 */
data class Progres(
    @c_2("image")
    val image: String,
    @c_2("name")
    val name: String,
    @c_2("test_progress")
    val testProgress: Int,
    @c_2("video_progress")
    val videoProgress: Int
)
