package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import com.tordevik.child.models.pojo.WatchedVideos
import com.tordevik.child.models.pojo.bookmark.Bookmark
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel

/**
 * Only subjects is mutable and has a default, so it can be left out at construction and set later;
 * every other property must be supplied. Data class equality and hashCode include subjects, so
 * reassigning it changes both; avoid that while an instance is held in a hash set or used as a map
 * key. Only subscription and email may also be null.
 */
data class Data(

        @c_2("subjects")
        @a_2
        var subjects: List<Subject>? = null,

        @c_2("watch_videos")
        val watchedVideos: List<WatchedVideos>,

        @c_2("base_link")
        val baseLink: String,

        @c_2("subscription")
        val subscription: Subscription?,

        @c_2("practise_statistics")
        val practiseStatistics: List<PractiseStatistics>,

        @c_2("unlocked_practise_levels")
        val unlockedLevel: List<UnlockedLevel>,

        @c_2("my_video_bookmarks")
        val myVideoBookmarks: List<Bookmark>,

        @c_2("my_notes")
        val myNotes: List<NotesSync>,

        @c_2("urls")
        val downloadUrl: DownloadUrl,

        @c_2("student_id")
        val studentId: String,

        @c_2("refer_code")
        val referCode: String,

        @c_2("mobile_no")
        val mobileNo: String,

        @c_2("email")
        val email: String?,

        @c_2("email_verified")
        val emailVerified: Boolean,

        @c_2("student_name")
        val studentName: String,

        @c_2("available")
        val available: Boolean,

        @c_2("chat_allowed")
        val chatAllowed: Boolean,

        @c_2("blocked")
        val blocked: Boolean,

        @c_2("avatar_image_link")
        val avatarLink: String,

        @c_2("allow_friend_request")
        val allowFriendRequest: Boolean,

        @c_2("allow_share_streams")
        val allowShareStream: Boolean,

        @c_2("blocked_packages")
        val blockedPackages: List<BlockedPackages>,

        @c_2("customer_id")
        val customerId: String,

        @c_2("subjectwise_actiivty_progress")
        val subjectStats: List<SubjectStat>,


        @c_2("is_trial")
        val isTrial: String,

        @c_2("trail_expires_on")
        val trailExpiresOn: String,

        @c_2("ui_v2")
        val uiV2: Boolean,
)
