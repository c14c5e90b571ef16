/*
 * Holds one video conference record read from JSON, with each property tied to a JSON key through
 * Gson's SerializedName. Renaming a Kotlin property leaves the expected JSON key unchanged, while
 * editing an annotation string changes which key is read. Topics, presenter details and handouts
 * are kept as nested objects of their own types.
 */
package com.tordevik.child.models.pojo.conf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a record works only if the nested ImportantTopic, PresenterDetail and
 * LiveNotes objects are serializable too. The keys handout, p_image and b_image fill properties
 * with other names, so search by the annotation string when tracing a JSON field.
 */
data class VideosConfRecord(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("important_topics")
    val importantTopics: List<ImportantTopic>,
    @SerializedName("contents")
    val contents: String,
    @SerializedName("presenter")
    val presenter: String,
    @SerializedName("room_image")
    val roomImage: String,
    @SerializedName("room_name")
    val roomName: String,
    @SerializedName("title_color")
    val titleColor: String? = null,
    @SerializedName("starts_on_date")
    val startsOnDate: String,
    @SerializedName("date_color")
    val dateColor: String? = null,
    @SerializedName("starts_on_time")
    val startsOnTime: String,
    @SerializedName("time_color")
    val timeColor: String? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("watching")
    val watching: Int,
    @SerializedName("video_type")
    val videoType: String? = null,
    @SerializedName("presenter_details")
    val presenterDetail: PresenterDetail?,
    @SerializedName("customized_thumbnail")
    val customizedThumbnail: Boolean = false,
    @SerializedName("b_image")
    val backgroundImage: String? = null,
    @SerializedName("p_image")
    val teacherImage: String? = null,
    @SerializedName("handout")
    val notes: List<LiveNotes>
) : Serializable
