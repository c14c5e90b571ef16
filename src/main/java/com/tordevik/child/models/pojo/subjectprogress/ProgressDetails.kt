/*
 * Aggregates video, doubt, quiz and test progress with recently learned topics and topics to
 * improve.
 */
package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName

/**
 * Only topicsToImprove is nullable among these properties, and the total watch duration is kept as
 * a raw String.
 */
data class ProgressDetails(
    @SerializedName("all_videos_count")
    val allVideosCount: Int,
    val doubts: Doubts,
    @SerializedName("no_of_watch_videos")
    val noOfWatchVideos: Int,
    val quiz: Quiz,
    @SerializedName("recently_learned_topics")
    val recentlyLearnedTopics: List<RecentlyLearnedTopic>,
    val test: Test,
    @SerializedName("topics_to_improve")
    val topicsToImprove: List<TopicsToImprove>?,
    @SerializedName("total_video_watch_duration")
    val totalVideoWatchDuration: String
)
