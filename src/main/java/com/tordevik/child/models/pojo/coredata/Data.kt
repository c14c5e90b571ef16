/*
 * Describes the JSON payload of core account data that Gson turns into a single Data object: the
 * student's profile and flags, subjects, practice statistics, unlocked levels, watched videos,
 * bookmarks, notes, blocked packages and subscription. Each property takes its value from the key
 * named in its @SerializedName, so those strings must match the server's keys exactly, spelling
 * included, while the Kotlin names can differ. Nested objects such as DownloadUrl and Subscription
 * are parsed the same way from their own keys.
 */
package com.tordevik.child.models.pojo.coredata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.tordevik.child.models.pojo.WatchedVideos
import com.tordevik.child.models.pojo.bookmark.Bookmark
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel

data class Data(

        @SerializedName("subjects")
        @Expose
        var subjects: List<Subject>? = null,

        @SerializedName("watch_videos")
        val watchedVideos: List<WatchedVideos>,

        @SerializedName("base_link")
        val baseLink: String,

        @SerializedName("subscription")
        val subscription: Subscription?,

        @SerializedName("practise_statistics")
        val practiseStatistics: List<PractiseStatistics>,

        @SerializedName("unlocked_practise_levels")
        val unlockedLevel: List<UnlockedLevel>,

        @SerializedName("my_video_bookmarks")
        val myVideoBookmarks: List<Bookmark>,

        @SerializedName("my_notes")
        val myNotes: List<NotesSync>,

        @SerializedName("urls")
        val downloadUrl: DownloadUrl,

        @SerializedName("student_id")
        val studentId: String,

        @SerializedName("refer_code")
        val referCode: String,

        @SerializedName("mobile_no")
        val mobileNo: String,

        @SerializedName("email")
        val email: String?,

        @SerializedName("email_verified")
        val emailVerified: Boolean,

        @SerializedName("student_name")
        val studentName: String,

        @SerializedName("available")
        val available: Boolean,

        @SerializedName("chat_allowed")
        val chatAllowed: Boolean,

        @SerializedName("blocked")
        val blocked: Boolean,

        @SerializedName("avatar_image_link")
        val avatarLink: String,

        @SerializedName("allow_friend_request")
        val allowFriendRequest: Boolean,

        @SerializedName("allow_share_streams")
        val allowShareStream: Boolean,

        @SerializedName("blocked_packages")
        val blockedPackages: List<BlockedPackages>,

        @SerializedName("customer_id")
        val customerId: String,

        @SerializedName("subjectwise_actiivty_progress")
        val subjectStats: List<SubjectStat>,


        @SerializedName("is_trial")
        val isTrial: String,

        @SerializedName("trail_expires_on")
        val trailExpiresOn: String,

        @SerializedName("ui_v2")
        val uiV2: Boolean,
)
