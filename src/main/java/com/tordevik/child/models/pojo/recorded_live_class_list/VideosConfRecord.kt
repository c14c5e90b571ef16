/*
 * Describes one recorded class in the videos_conf_records list. Gson binds each property to its
 * SerializedName key, so renaming a property keeps parsing but changing a key string does not.
 * Duration and watching are Int, while the date and time stay separate, unparsed strings.
 */
package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName

data class VideosConfRecord(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("important_topics")
    val importantTopics: List<ImportantTopic>,
    @SerializedName("presenter")
    val presenter: String,
    @SerializedName("room_image")
    val roomImage: String,
    @SerializedName("room_name")
    val roomName: String,
    @SerializedName("starts_on_date")
    val startsOnDate: String,
    @SerializedName("starts_on_time")
    val startsOnTime: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("watching")
    val watching: Int
)
