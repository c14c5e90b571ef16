/*
 * Describes one live class for Gson: duration and watching are JSON integers, while the start date
 * and time arrive as separate unparsed strings.
 */
package com.tordevik.child.models.pojo.upcoming_live_class_list

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by their SerializedName keys, so renaming a property leaves its JSON key
 * unchanged.
 */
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
