package com.tordevik.child.models.pojo.discussions

import com.google.gson.annotations.SerializedName as c_2

/**
 * lastPage has no range check here, and the read-only list may be empty.
 */
data class Data(
   @c_2("last_page")
    val lastPage: Int,
    @c_2("video_discussion_list")
    val videoDiscussionList: List<VideoDiscussion>)
