package com.tordevik.child.models.pojo.subjectprogress

import com.google.gson.annotations.SerializedName as c_2

/**
 * totalVideoWatchDuration is a String, not a number; topicsToImprove may be null, but
 * recentlyLearnedTopics may not.
 */
data class ProgressDetails(
    @c_2("all_videos_count")
    val allVideosCount: Int,
    val doubts: Doubts,
    @c_2("no_of_watch_videos")
    val noOfWatchVideos: Int,
    val quiz: Quiz,
    @c_2("recently_learned_topics")
    val recentlyLearnedTopics: List<RecentlyLearnedTopic>,
    val test: Test,
    @c_2("topics_to_improve")
    val topicsToImprove: List<TopicsToImprove>?,
    @c_2("total_video_watch_duration")
    val totalVideoWatchDuration: String
)
