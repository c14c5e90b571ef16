/*
 * Holds one page of video discussions from video_discussion_list, plus the last_page number.
 */
package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName

data class Data(
   @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("video_discussion_list")
    val videoDiscussionList: List<VideoDiscussion>)
