/*
 * One friend's entry: picture reference, name, and separate integer progress values for tests and
 * videos.
 */
package com.tordevik.child.models.pojo.friends_progress

import com.google.gson.annotations.SerializedName

data class Progres(
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("test_progress")
    val testProgress: Int,
    @SerializedName("video_progress")
    val videoProgress: Int
)
