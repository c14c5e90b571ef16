package com.tordevik.child.models.pojo.recorded_live_class_list

import com.google.gson.annotations.SerializedName as c_2

/**
 * startsOnDate and startsOnTime are separate unparsed strings, so sorting by start time means
 * parsing and combining both first.
 */
data class VideosConfRecord(
    @c_2("duration")
    val duration: Int,
    @c_2("id")
    val id: String,
    @c_2("important_topics")
    val importantTopics: List<ImportantTopic>,
    @c_2("presenter")
    val presenter: String,
    @c_2("room_image")
    val roomImage: String,
    @c_2("room_name")
    val roomName: String,
    @c_2("starts_on_date")
    val startsOnDate: String,
    @c_2("starts_on_time")
    val startsOnTime: String,
    @c_2("status")
    val status: String,
    @c_2("subject")
    val subject: String,
    @c_2("watching")
    val watching: Int
)
