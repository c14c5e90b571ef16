/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface; Retrofit builds the
 * implementation at runtime from the annotations. Each method turns its arguments into one
 * request: @Query values go into the URL, @Field values into a form-encoded body and @Part values
 * into a multipart body. The Authorization header carries the token string exactly as the caller
 * passes it, with no prefix added here. The return type decides how the request runs: Observable
 * and Single are RxJava2 streams, a Call must be executed or enqueued by the caller, and suspend
 * methods run inside coroutines. The interface keeps no state, so the only links between calls are
 * the ids the server issues and later expects back.
 */
package api

import com.tordevik.child.models.pojo.account_activate_data.AccountActivateResponse
import com.tordevik.child.models.pojo.activity_upcoming_test.UpcomingTest
import com.tordevik.child.models.pojo.available_status.AvailableStatus
import com.tordevik.child.models.pojo.avatars.avatarlist.AvatarPojo
import com.tordevik.child.models.pojo.badges.BadgeTwoPojo.BadgeInfo
import com.tordevik.child.models.pojo.badges.Badges
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.boards.BoardsResponse
import com.tordevik.child.models.pojo.bookmark.BookmarkApi
import com.tordevik.child.models.pojo.chat.ChatReponse
import com.tordevik.child.models.pojo.chat.UploadImageReponse
import com.tordevik.child.models.pojo.chat.friend.FriendChat
import com.tordevik.child.models.pojo.chat_discussion.ChatDiscussion
import com.tordevik.child.models.pojo.chat_reply.ChatReply
import com.tordevik.child.models.pojo.check_user_id.CheckUserIdAvailable
import com.tordevik.child.models.pojo.checkedHomeworks.CheckedHomeworks
import com.tordevik.child.models.pojo.conf.ConfVideos
import com.tordevik.child.models.pojo.contact_num_change_otp_response.OtpResponse
import com.tordevik.child.models.pojo.coredata.Course
import com.tordevik.child.models.pojo.corner.TordevikCornerResponse
import com.tordevik.child.models.pojo.discussions.Discussions
import com.tordevik.child.models.pojo.doubtquestions.DoubtQuestions
import com.tordevik.child.models.pojo.empty_success.BaseResponse
import com.tordevik.child.models.pojo.forceUpdate.ForceUpdate
import com.tordevik.child.models.pojo.frienddetails.progess.FriendProgressResponse
import com.tordevik.child.models.pojo.friendlists.FriendRequests
import com.tordevik.child.models.pojo.friendnotes.FriendNotesPojo
import com.tordevik.child.models.pojo.friends_progress.FriendsProgress
import com.tordevik.child.models.pojo.home.Home
import com.tordevik.child.models.pojo.initiate_ask_doubt_chat.InitiateAskDoubtChat
import com.tordevik.child.models.pojo.leaderboard.Leaderboard
import com.tordevik.child.models.pojo.live_class_video_url.RecordedClassUrl
import com.tordevik.child.models.pojo.live_video_url.LiveVideoUrl
import com.tordevik.child.models.pojo.loginv2.LoginV2
import com.tordevik.child.models.pojo.mynotes.notebook_delete_response.GeneralSuccessResponse
import com.tordevik.child.models.pojo.mynotes.notebookresponse.NoteBook
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse
import com.tordevik.child.models.pojo.notes.NoteResponse
import com.tordevik.child.models.pojo.notificationBanner.NotificationBanner
import com.tordevik.child.models.pojo.notifications.NotificationResponse
import com.tordevik.child.models.pojo.order_id.Order
import com.tordevik.child.models.pojo.order_success.OrderVerified
import com.tordevik.child.models.pojo.plan_history.PlanHistory
import com.tordevik.child.models.pojo.practise.Practise
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseAnalysisResponse
import com.tordevik.child.models.pojo.practisestats.PractiseStatsOverall
import com.tordevik.child.models.pojo.previousyearqtn.PrevYearQtn
import com.tordevik.child.models.pojo.profile.ProfileDetails
import com.tordevik.child.models.pojo.profile_response.UpdateProfileResponse
import com.tordevik.child.models.pojo.promocode.Promocode
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import com.tordevik.child.models.pojo.registerUploadedHomeWork.RegisterUploadedHomeWork
import com.tordevik.child.models.pojo.reupload_response.ReUploadResponse
import com.tordevik.child.models.pojo.scheduleteststats.ScheduleTestStats
import com.tordevik.child.models.pojo.standards.Standards
import com.tordevik.child.models.pojo.studentactivity.Activity
import com.tordevik.child.models.pojo.subjectprogress.mPojo.SubjectProgressAnalysis
import com.tordevik.child.models.pojo.submittedHomeworks.SubmittedHomeWorks
import com.tordevik.child.models.pojo.subscription_plans.SubscriptionPlan
import com.tordevik.child.models.pojo.subscriptionplan.SubscriptionAndPlans
import com.tordevik.child.models.pojo.testmaster.TestMasterPojo
import com.tordevik.child.models.pojo.testresponse.TestResponse
import com.tordevik.child.models.pojo.testreview.TestReview
import com.tordevik.child.models.pojo.teststats.TestAnalysis
import com.tordevik.child.models.pojo.token.TokenResponse
import com.tordevik.child.models.pojo.trending_videos.TrendingVideos
import com.tordevik.child.models.pojo.uploadHomeWork.UploadHomeWork
import com.tordevik.child.models.pojo.video.VideoFeedbackCheck
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths are relative and resolve against the base URL the Retrofit instance was built with; most
 * sit under the s/ segment, and a few leave it out. An Observable from a method here emits one
 * parsed body and completes, or calls onError with an HttpException when the status is not 2xx.
 */
interface ApiService {
    /**
     * A GET whose only input is the token; TrendingVideos is emitted once.
     */
    @GET("s/trending-videos/")
    fun getTrendingVideos(@Header("Authorization") token: String): Observable<TrendingVideos>

    /**
     * Fetches the avatar list as AvatarPojo; the Authorization header is the only thing sent.
     */
    @GET("s/avatars/")
    fun getAvatars(@Header("Authorization") token: String): Observable<AvatarPojo>

    @FormUrlEncoded
    @POST("s/change-avatar/")
    fun changeAvatar(@Header("Authorization") token: String, @Field("avatar_id") avatarId: String): Observable<BasePojo>

    /**
     * This suspend function returns the bare body, so it returns Home on a 2xx status and throws
     * otherwise: HttpException for HTTP errors and IOException for network failures. Callers
     * therefore need try/catch. A versionCode of 42 is sent as ?version_code=42.
     */
    @GET("s/get-home-combined-data/")
    suspend fun getHomeData(@Header("Authorization") token: String, @Query("version_code") versionCode: Int): Home

    /**
     * Fetches the corner content as TordevikCornerResponse, with the token as the only input.
     */
    @GET("s/brightpath-corner/")
    fun getCorner(@Header("Authorization") token: String): Observable<TordevikCornerResponse>

    /**
     * Takes no Authorization header, so it can run before any login; a non-2xx status throws from
     * the suspend call instead of returning a ForceUpdate.
     */
    @GET("s/app-setting/")
    suspend fun getAppSetting(): ForceUpdate


    /**
     * A PUT with a form body whose seven fields are all non-null Strings, so every call sends all
     * seven keys, empty strings included. The Kotlin parameter user_id is sent under the key
     * username, and standard is sent under standard_id.
     */
    @FormUrlEncoded
    @PUT("s/student-profile/")
    fun updateProfile(
        @Header("Authorization") token: String,
        @Field("gender") gender: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("address") address: String,
        @Field("username") user_id: String,
        @Field("dob") dob: String,
        @Field("standard_id") standard: String
    ): Call<UpdateProfileResponse>


    /**
     * Returns a Call, which does nothing until the caller runs execute(), which blocks, or
     * enqueue(), which uses a callback. Each Call instance runs only once, so a retry needs
     * clone().
     */
    @GET("s/student-profile/")
    fun getStudentProfile(@Header("Authorization") token: String): Call<ProfileDetails>


    /**
     * Posts the new number under the field key xcxzbczcxnzmbxbzcxkzxcj. changeMobileOtp uses a PUT
     * on this same path and sends mobile_no together with the otp.
     */
    @FormUrlEncoded
    @POST("s/student-change-mobile-no-otp/")
    fun requestMobileChangeOtp(
        @Header("Authorization") token: String,
        @Field("xcxzbczcxnzmbxbzcxkzxcj") mobile_no: String
    ): Call<OtpResponse>


    /**
     * Needs no token. check defaults to a fixed string, so Kotlin callers that omit it still send
     * that value. Returning Response<LoginV2> means a non-2xx status does not throw; the caller
     * reads isSuccessful(), body() or errorBody() instead.
     */
    @FormUrlEncoded
    @POST("s/login-wd-mobile-no/")
    suspend fun loginV2(
        @Field("xcxzbczcxnzmbxbzcxkzxcj") mobile: String,
        @Field("vcvcvcxcvbzncvvcznxcxxcz") check: String = "brightpath"
    ): Response<LoginV2>

    /**
     * Uses the same two keys and the same default for check as loginV2; body() is null whenever
     * the status is not 2xx.
     */
    @FormUrlEncoded
    @POST("s/forgot-password/")
    suspend fun forgotPassword(
        @Field("xcxzbczcxnzmbxbzcxkzxcj") mobile: String,
        @Field("vcvcvcxcvbzncvvcznxcxxcz") check: String = "brightpath"
    ): Response<BaseResponse>

    /**
     * Sends the plain keys mobile and password. HTTP errors come back inside the Response rather
     * than as exceptions.
     */
    @FormUrlEncoded
    @POST("s/login-password/")
    suspend fun loginWithPassword(
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): Response<TokenResponse>


    /**
     * check has no default here, unlike loginV2 and forgotPassword, so every caller must pass it
     * explicitly.
     */
    @FormUrlEncoded
    @POST("s/resend-otp/")
    fun resendOtp(
        @Field("xcxzbczcxnzmbxbzcxkzxcj") mobile: String,
        @Field("vcvcvcxcvbzncvvcznxcxxcz") check: String
    ): Observable<BasePojo>


    // verify OTP
    @FormUrlEncoded
    @POST("s/verify-login-otp/")
    fun verifyLoginOTP(
        @Field("mobile") mobile: String,
        @Field("otp") otp: String,
        @Field("imei") imei: String? = null
    ): Observable<Result<TokenResponse>>


    /**
     * Sends fcmToken under the form key token. Response<*> leaves the body type open, so callers
     * can rely on the status code but not on a typed body.
     */
    @FormUrlEncoded
    @POST("s/send-token/")
    suspend fun sendToken(
        @Header("Authorization") token: String,
        @Field("token") fcmToken: String
    ): Response<*>

    /**
     * Posts referrer_url for the token's user and returns BasePojo on 2xx; any other status
     * throws.
     */
    @FormUrlEncoded
    @POST("s/referrer-url/")
    suspend fun sendReferrerUrl(
        @Header("Authorization") token: String,
        @Field("referrer_url") referrerUrl: String
    ): BasePojo


    /**
     * Returns QuizSubject, the same model that getSubjectsList returns as a suspend call.
     */
    @GET("s/quiz-subjects/")
    fun getQuizSubjects(
        @Header("Authorization") token: String
    ): Observable<QuizSubject>

    /**
     * getSubjectPlans, getVipPlans, getAddons and getChapterPlans all return SubscriptionPlan, so
     * one model holds every plan list. They differ only in path, plus a subject_id query for
     * chapter plans.
     */
    @GET("s/get-subject-plans/")
    suspend fun getSubjectPlans(@Header("Authorization") token: String): SubscriptionPlan

    /**
     * The path has no trailing slash and Retrofit sends it exactly as written; a non-2xx status
     * throws.
     */
    @GET("s/get-vip-plans")
    suspend fun getVipPlans(@Header("Authorization") token: String): SubscriptionPlan

    /**
     * Follows the same pattern as getVipPlans: a path with no trailing slash, the SubscriptionPlan
     * model, and an exception on non-2xx.
     */
    @GET("s/get-addons")
    suspend fun getAddons(@Header("Authorization") token: String): SubscriptionPlan


    /**
     * Filters subjects by the usage query, so usage "x" is sent as ?usage=x; the result uses the
     * QuizSubject model of getQuizSubjects.
     */
    @GET("s/get-subjects-list/")
    suspend fun getSubjectsList(
        @Header("Authorization") token: String, @Query("usage") usage: String
    ): QuizSubject

    /**
     * A suspend call that returns PlanHistory for the token's user and throws on non-2xx.
     */
    @GET("s/get-plan-history/")
    suspend fun getPlanHistory(@Header("Authorization") token: String): PlanHistory

    /**
     * Carries no Authorization header, so boards can be listed before login; getStandardsByBoard
     * then takes a board_id query.
     */
    @GET("s/get-boards/")
    fun getBoards(): Observable<BoardsResponse>

    /**
     * Also unauthenticated; board is sent as ?board_id=<value>.
     */
    @GET("s/get-standards-by-board/")
    fun getStandardsByBoard(@Query("board_id") board: String): Observable<Standards>


    // like or dislike a discussion item
    @GET("s/like-dislike-video-discussion/")
    fun likeDislikeVideoDiscussion(
        @Header("Authorization") token: String,
        @Query("video_discussion_id") discussionId: String,
        @Query("liked") isLiked: Boolean,
        @Query("discussion") isDiscussion: Boolean
    ): Observable<BasePojo>


    /**
     * A paged list: page is a non-null Int, always sent as ?page=n. The Discussions model is also
     * what getDiscussionReplies returns for one discussion's replies.
     */
    @GET("s/get-discussion-by-video-id/")
    fun getVideoDiscussions(
        @Header("Authorization") token: String,
        @Query("video_id") videoId: String,
        @Query("page") page: Int
    ): Observable<Discussions>

    /**
     * Creates a discussion on a video using the form keys content and video_id.
     */
    @FormUrlEncoded
    @POST("s/video-discussion/")
    fun postVideoDiscussion(
        @Header("Authorization") token: String,
        @Field("content") content: String,
        @Field("video_id") videoId: String
    ): Observable<BasePojo>

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/video-discussion/")
    fun deleteVideoDiscussion(
        @Header("Authorization") token: String,
        @Field("video_discussion_id") discussionId: String
    ): Observable<BasePojo>

    /**
     * Replies are paged the same way as discussions and are keyed by the parent's
     * video_discussion_id.
     */
    @GET("s/get-reply-by-discussion-id/")
    fun getDiscussionReplies(
        @Header("Authorization") token: String,
        @Query("video_discussion_id") discussionId: String,
        @Query("page") page: Int
    ): Observable<Discussions>

    /**
     * Uses the same form style as postVideoDiscussion, but the id names the parent discussion
     * instead of a video.
     */
    @FormUrlEncoded
    @POST("s/discussion-reply/")
    fun postDiscussionReply(
        @Header("Authorization") token: String,
        @Field("video_discussion_id") discussionId: String,
        @Field("content") content: String
    ): Observable<BasePojo>

    /**
     * Uses the same DELETE-with-body form as deleteVideoDiscussion; the reply's id goes under the
     * key video_discussion_id.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/discussion-reply/")
    fun deleteDiscussionReply(
        @Header("Authorization") token: String,
        @Field("video_discussion_id") replyId: String
    ): Observable<BasePojo>


    /**
     * testResult is one string the caller has already serialized, sent as the single form field
     * result; nothing here checks its format.
     */
    @FormUrlEncoded
    @POST("s/submit-test-answers/")
    fun submitAnswers(@Header("Authorization") token: String, @Field("result") testResult: String): Observable<TestResponse>

    /**
     * Lists a chapter's tests. The test_master_id values that getTestQuestions, getTestStatistics
     * and reviewTestQuestionAnswer take each name a single test.
     */
    @GET("s/get-tests-by-chapter/")
    fun getTestsByChapter(@Header("Authorization") token: String, @Query("chapter_id") chapter_id: String): Observable<TestMasterPojo>

    /**
     * Returns the Practise model, as getPractiseQuestions and getScheduledTestAttempt also do, so
     * the question payload has one shape across practice, chapter tests and scheduled tests.
     */
    @GET("s/get-test-questions/")
    fun getTestQuestions(@Header("Authorization") token: String, @Query("test_master_id") test_master_id: String): Observable<Practise>


    // Get review result of a test by test_master_id
    @GET("s/review-test-question-answer/")
    fun reviewTestQuestionAnswer(@Header("Authorization") token: String, @Query("test_master_id") testMasterId: String): Observable<TestReview>


    /**
     * Updates the title of a notebook
     * @param id The server id of the notebook
     * @param title The new title
     */
    @FormUrlEncoded
    @PUT("s/my-note-book/")
    fun updateNoteBook(
        @Header("Authorization") token: String,
        @Field("my_note_book_id") id: String,
        @Field("title") title: String
    ): Observable<GeneralSuccessResponse>


    /**
     * Uploads a single note to the server
     * @param title The title of the note
     *
     * @return [NoteSyncResponse] the note as synced by the server
     */
    @Multipart
    @POST("s/my-note/")
    fun saveMyNote(
        @Header("Authorization") token: String,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("saved_time") saved_time: Long,
        @Part("is_canvas") isCanvas: Boolean,
        @Part("my_note_book_id") notebookId: RequestBody,
        @Part("shared_with") shareWithFriends: Boolean,
        @Part files: MutableList<MultipartBody.Part>
    ): Observable<NoteSyncResponse>



    /**
     * Updates a note already known to the server
     */
    @Multipart

    @PUT("s/my-note/")
    fun updateNote(
        @Header("Authorization") token: String,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("saved_time") saved_time: Long,
        @Part("my_note_id") noteId: RequestBody,
        @Part("my_note_book_id") notebookId: RequestBody,
        @Part("shared_with") sharingLevel: Boolean,
        @Part files: MutableList<MultipartBody.Part>
    ): Observable<NoteSyncResponse>



    /**
     * @param noteId Server note id
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/my-note/")
    fun deleteNote(
        @Header("Authorization") token: String,
        @Field("my_note_id") noteId: String
    ): Observable<NoteSyncResponse>



    /**
     * @param noteId The server id of the note to be copied
     * @param notebookId The notebook in which the copied note is placed
     * @param title The title of the copied note
     */
    @FormUrlEncoded
    @POST("s/copy-friend-note/")
    fun copyFriendNote(
        @Header("Authorization") token: String,
        @Field("note_id") noteId: String,
        @Field("note_book_id") notebookId: String,
        @Field("title") title: String
    ): Observable<NoteSyncResponse>



    /**
     * @param studentId The id of the friend
     */
    @GET("s/my-friend-notes/")
    fun getMyFriendNotes(
        @Header("Authorization") token: String,
        @Query("friend_id") studentId: String, @Query("page") page: Int
    ): Observable<FriendNotesPojo>



    /**
     * isShared is sent as is_shareable=true or is_shareable=false, next to the note's server id.
     */
    @FormUrlEncoded
    @POST("s/toggle-share-my-note/ ")
    fun toggleShareNote(
        @Header("Authorization") token: String,
        @Field("my_note_id") noteServerId: String,
        @Field("is_shareable") isShared: Boolean
    ): Observable<BasePojo>


    /**
     * Deletes one image attached to a note using the DELETE-with-body form; the key is
     * my_note_image_id, although the parameter is named noteId.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/my-note-image/")
    fun deleteNoteImage(
        @Header("Authorization") token: String,
        @Field("my_note_image_id") noteId: String
    ): Observable<GeneralSuccessResponse>


    /**
     * @param seekTime video position
     */
    @FormUrlEncoded
    @POST("s/bookmark/")
    fun addBookmark(
        @Header("Authorization") token: String,
        @Field("video_id") videoId: String,
        @Field("title") title: String,
        @Field("seek_time") seekTime: Long
    ): Observable<BookmarkApi>



    /**
     * @param bookmarkId The bookmark id from server
     * @param title used to update the title of the bookmark
     */
    @FormUrlEncoded
    @PUT("s/bookmark/")
    fun updateBookmark(
        @Header("Authorization") token: String,
        @Field("bookmark_id") bookmarkId: String,
        @Field("title") title: String
    ): Observable<BookmarkApi>



    /**
     * @param bookmarkId The bookmark id from server
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/bookmark/")
    fun deleteBookmark(
        @Header("Authorization") token: String,
        @Field("bookmark_id") bookmarkId: String
    ): Observable<BookmarkApi>


    /**
     * Creates a notebook on the server
     * @param title note book title
     */
    @FormUrlEncoded
    @POST("s/my-note-book/")
    fun createNoteBook(@Header("Authorization") token: String, @Field("title") title: String): Observable<NoteBook>



    /**
     * @param subId The subject id
     * @param pageNo The page of the leaderboard
     */
    @GET("s/quiz-leaderboard/")
    fun getQuizLeaderboard(
        @Header("Authorization") token: String,
        @Query("subject_id") subId: String, @Query("page") pageNo: Int
    ): Observable<Leaderboard>



    /**
     * @param token user authentication
     * @param result the schedule test result
     */
    @FormUrlEncoded
    @POST("s/submit-schedule-test-answer/")
    fun submitScheduleTestAnswer(
        @Header("Authorization") token: String,
        @Field("result") result: String
    ): Observable<BasePojo>


    /**
     * @param video_id the watched video
     */
    @FormUrlEncoded
    @POST("s/save-watch-video/")
    fun saveWatchedVideo(
        @Header("Authorization") token: String,
        @Field("video_id") video_id: String
    ): Observable<BasePojo>


    /**
     * Unlike loginWithPassword, this call sends an Authorization header. It returns TokenResponse
     * inside a Response, so HTTP errors are inspected rather than caught.
     */
    @FormUrlEncoded
    @POST("s/reset-password/")
    suspend fun resetPassword(
        @Header("Authorization") token: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): Response<TokenResponse>

    /**
     * Sends available=true or available=false and emits AvailableStatus.
     */
    @FormUrlEncoded
    @POST("s/set-status/")
    fun setAvailableStatus(
        @Header("Authorization") token: String,
        @Field("available") available: Boolean
    ): Observable<AvailableStatus>


    /**
     * @param statsList serialized subject progress
     */
    @FormUrlEncoded
    @POST("s/save-subject-activity-progress/")
    fun saveSubjectProgress(
        @Header("Authorization") token: String,
        @Field("subject_progress") statsList: String
    ): Call<BasePojo>

    /**
     * Returns a Call, as getStudentProfile does, so the caller chooses execute() or enqueue(), and
     * each Call object runs only once.
     */
    @GET("s/overall-practise-statistics/")
    fun getOverallPractiseStatistics(@Header("Authorization") token: String): Call<PractiseStatsOverall>

    /**
     * A per-subject report keyed by subject_id; there is no page parameter, so one response holds
     * the whole report.
     */
    @GET("s/progress-report-by-subject/")
    fun getSubjectProgressReport(
        @Header("Authorization") token: String,
        @Query("subject_id") subjectId: String
    ): Observable<SubjectProgressAnalysis>


    /**
     * Returns the TokenResponse type that the login and reset-password calls also return, rather
     * than a bare status.
     */
    @FormUrlEncoded
    @POST("s/switch-standard/")
    fun switchStandard(
        @Header("Authorization") token: String,
        @Field("standard_id") standard: String
    ): Observable<TokenResponse>


    /**
     * Deletes the note book identified by [noteId] on the server
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "s/my-note-book/")
    fun deleteNoteBook(
        @Header("Authorization") token: String,
        @Field("my_note_book_id") noteId: String
    ): Observable<GeneralSuccessResponse>

    /**
     * friend_id names the friend to remove; only a BasePojo comes back.
     */
    @FormUrlEncoded
    @POST("s/unfriend/")
    fun unfriend(@Header("Authorization") token: String, @Field("friend_id") friendId: String): Observable<BasePojo>

    /**
     * Reads the ask-doubt chat list and returns ChatReponse; the token is the only input.
     */
    @GET("s/get-ask-doubt-chat-list/")
    fun getChatList(@Header("Authorization") token: String): Observable<ChatReponse>

    /**
     * A read sent as a POST: friend_id goes in a form body rather than the URL, and the suspend
     * call returns FriendChat or throws.
     */
    @FormUrlEncoded
    @POST("s/get-messages/")
    suspend fun getFriendMessages(@Header("Authorization") token: String, @Field("friend_id") friendId: String): FriendChat


    /**
     *
     * @param friendId The friend id needed to block the friend
     */
    @FormUrlEncoded
    @POST("s/block-friend/")
    fun blockFriend(
        @Header("Authorization") token: String,
        @Field("friend_id") friendId: String
    ): Observable<BasePojo>

    @Multipart
    @POST("s/upload-chat-image/")
    fun uploadChatImage(
        @Header("Authorization") token: String,
        @Part("receiver_id") receiver_id: RequestBody,
        @Part("message_type") message_type: RequestBody,
        @Part image: MultipartBody.Part
    ): Observable<UploadImageReponse>


    /**
     * Chapter plans are scoped by the subject_id query and use the shared SubscriptionPlan model.
     */
    @GET("s/get-chapter-plans/")
    suspend fun getChapterPlans(@Header("Authorization") token: String, @Query("subject_id") subjectId: String): SubscriptionPlan

    @FormUrlEncoded
    @POST("s/unblock-friend/")
    fun unblockFriend(
        @Header("Authorization") token: String,
        @Field("blocked_friend_id") blockFriendListId: String
    ): Observable<BasePojo>

    // get acknowledged friend list

    @GET("s/get-friends-list")
    fun getFriendsList(@Header("Authorization") token: String): Observable<FriendRequests>


    /**
     * sendFriendRequest uses a POST on this same path. This GET returns FriendRequests, the same
     * model that getFriendsList returns.
     */
    @GET("s/friend-requests/")
    fun getFriendRequests(@Header("Authorization") token: String): Observable<FriendRequests>


    /**
     * Subject, content type and text are sent as RequestBody parts. contentImage is non-null, so a
     * caller must always pass some MultipartBody.Part here.
     */
    @Multipart
    @POST("s/ask-doubt/ ")
    fun askDoubt(
        @Header("Authorization") token: String,
        @Part("subject_id") subjectId: RequestBody,
        @Part("content_type") contentType: RequestBody,
        @Part("content_text") contentText: RequestBody,
        @Part contentImage: MultipartBody.Part
    ): Observable<InitiateAskDoubtChat>

    /**
     * getMyDoubts and getRecentDoubtsBySubject take page and subjectId in opposite parameter
     * order. Because one is an Int and the other a String, a swapped call does not compile.
     */
    @GET("s/my-doubts/")
    fun getMyDoubts(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("subject_id") subjectId: String
    ): Observable<DoubtQuestions>

    /**
     * Returns the same DoubtQuestions model as getMyDoubts, paged by an Int page query.
     */
    @GET("s/recent-doubts-by-subject/")
    fun getRecentDoubtsBySubject(
        @Header("Authorization") token: String,
        @Query("subject_id") subjectId: String,
        @Query("page") page: Int
    ): Observable<DoubtQuestions>

    /**
     * Deleting a doubt is a POST carrying ask_a_doubt_chat_id, not an HTTP DELETE, and it returns
     * BaseResponse rather than BasePojo.
     */
    @FormUrlEncoded
    @POST("s/delete-doubt/")
    fun deleteDoubt(
        @Header("Authorization") token: String,
        @Field("ask_a_doubt_chat_id") chatId: String
    ): Observable<BaseResponse>

    /**
     * Uses the same ask_a_doubt_chat_id key as deleteDoubt and submitDoubtChatFeedback, so one id
     * identifies a doubt chat across all three calls.
     */
    @FormUrlEncoded
    @POST("s/close-ask-a-doubt-chat/")
    fun closeDoubtChat(
        @Header("Authorization") token: String,
        @Field("ask_a_doubt_chat_id") ask_a_doubt_chat_id: String
    ): Observable<BaseResponse>

    /**
     * rating is an Int sent as text, so 4 becomes rating=4; no range is enforced here.
     */
    @FormUrlEncoded
    @POST("s/ask-a-doubt-chat-feedback/")
    fun submitDoubtChatFeedback(
        @Header("Authorization") token: String,
        @Field("ask_a_doubt_chat_id") ask_a_doubt_chat_id: String,
        @Field("feedback") feedback: String,
        @Field("rating") rating: Int
    ): Observable<BaseResponse>

    /**
     * Returns a Single, which emits exactly one ChatDiscussion or an error.
     */
    @GET("s/get-chat-discussion-list/")
    fun getChatDiscussionList(
        @Header("Authorization") token: String,
        @Query("ask_a_doubt_chat_id") askADoubtChatId: String
    ): Single<ChatDiscussion>

    /**
     * Every argument is required: the chat id, content_type, replier_type and reply as text parts,
     * plus an image part that the caller builds as it does for askDoubt.
     */
    @Multipart
    @POST("s/give-chat-reply/")
    fun giveChatReply(
        @Header("Authorization") token: String,
        @Part("ask_a_doubt_chat_id") subjectId: RequestBody,
        @Part("content_type") contentType: RequestBody,
        @Part("replier_type") replierType: RequestBody,
        @Part("reply") reply: RequestBody,
        @Part image: MultipartBody.Part
    ): Observable<ChatReply>

    /**
     * This path, like schedule-test-statistics, get-schedule-tests and
     * review-schedule-test-result, has no s/ prefix, so it resolves directly under the base URL.
     */
    @GET("test-statistics/")
    fun getTestStatistics(
        @Header("Authorization") token: String,
        @Query("test_master_id") testMasterId: String
    ): Observable<TestAnalysis>


    /**
     * Statistics for a scheduled test are keyed by schedule_test_id, whereas getTestStatistics
     * takes test_master_id.
     */
    @GET("schedule-test-statistics/")
    fun getScheduleTestStats(
        @Header("Authorization") token: String,
        @Query("schedule_test_id") scheduleTestId: String
    ): Observable<ScheduleTestStats>


    /**
     * Paged by an Int page query, so page 2 is sent as ?page=2.
     */
    @GET("s/get-notifications/")
    fun getNotifications(@Header("Authorization") token: String, @Query("page") page: Int): Observable<NotificationResponse>

    /**
     * Both friend_user_name and friend_id are non-null and sent on every request, so a caller that
     * knows only one must still pass a value for the other.
     */
    @FormUrlEncoded
    @POST("s/friend-requests/")
    fun sendFriendRequest(
        @Header("Authorization") token: String,
        @Field("friend_user_name") friendCode: String, @Field("friend_id") friendId: String
    ): Observable<BasePojo>


    /**
     * Lists scheduled tests page by page, with no s/ prefix in its path.
     */
    @GET("get-schedule-tests/")
    fun getUpcomingTests(@Header("Authorization") token: String, @Query("page") page: Int): Observable<UpcomingTest>

    // confirm friend request


    @FormUrlEncoded
    @POST("s/confirm-friend-request/")
    fun confirmFriendRequest(
        @Header("Authorization") token: String,
        @Field("value") accepted: String,
        @Field("request_id") requestId: String
    ): Observable<BasePojo>

    /**
     * Looks up one badge by badge_id; the result type BadgeInfo is nested in BadgeTwoPojo.
     */
    @GET("s/badge-info/")
    fun getBadgeInfo(@Header("Authorization") token: String, @Query("badge_id") badge_id: String): Observable<BadgeInfo>

    /**
     * The user's own badges and a friend's badges share the Badges model; getFriendBadges adds a
     * query naming the friend.
     */
    @GET("s/student-badges/")
    fun getStudentBadges(@Header("Authorization") token: String): Observable<Badges>

    /**
     * The friend's id is sent under the key student_id, not friend_id.
     */
    @GET("s/my-friend-badges/")
    fun getFriendBadges(@Header("Authorization") token: String, @Query("student_id") friendId: String): Observable<Badges>

    /**
     * Paged friend activity, keyed by student_id like getFriendBadges, returning the Activity
     * model that getActivityStreams also uses.
     */
    @GET("s/my-friend-activities/")
    fun getFriendActivities(
        @Header("Authorization") token: String,
        @Query("student_id") friendId: String,
        @Query("page") page: Int
    ): Observable<Activity>

    /**
     * getMyFriendProgress sends the id as friend_id and returns FriendsProgress, while
     * getFriendsProgress sends it as student_id and returns FriendProgressResponse. The two calls
     * are not interchangeable.
     */
    @GET("s/my-friend-progress/")
    suspend fun getMyFriendProgress(@Header("Authorization") token: String, @Query("friend_id") friendId: String): FriendsProgress

    /**
     * A suspend call that throws on non-2xx; its key and result type differ from
     * getMyFriendProgress as described there.
     */
    @GET("s/get-friends-progress/")
    suspend fun getFriendsProgress(@Header("Authorization") token: String, @Query("student_id") friendId: String): FriendProgressResponse

    /**
     * The user's own activity stream, paged, in the same Activity model used for friend
     * activities.
     */
    @GET("s/get-activity-streams/")
    fun getActivityStreams(@Header("Authorization") token: String, @Query("page") page: Int): Observable<Activity>

    /**
     * Emits one CheckUserIdAvailable for the username query. Nothing here caches results, so every
     * call makes a fresh request.
     */
    @GET("s/check-username-availability/")
    fun checkUsernameAvailability(
        @Header("Authorization") token: String,
        @Query("username") userid: String
    ): Single<CheckUserIdAvailable>


    /**
     * Returns Response<NotificationBanner> from a suspend call, so a non-2xx status is checked
     * with isSuccessful() rather than caught.
     */
    @GET("s/get-notification-banners/")
    suspend fun getNotificationBanners(@Header("Authorization") token: String): Response<NotificationBanner>

    /**
     * Fetches a scheduled test's questions in the Practise model; the id parameter is sent as
     * schedule_test_id.
     */
    @GET("s/attempt-scheduled-test/")
    fun getScheduledTestAttempt(
        @Header("Authorization") token: String,
        @Query("schedule_test_id") id: String
    ): Observable<Practise>

    /**
     * Each List<String> field expands into one pair per element, so plans = ["a", "b"] sends
     * plans=a&plans=b, and an empty list sends no plans key at all. coupon_code is non-null, so
     * every checkout sends it.
     */
    @FormUrlEncoded
    @POST("s/checkout/")
    suspend fun checkout(
        @Header("Authorization") token: String,
        @Field("coupon_code") couponCode: String,
        @Field("plans") popularPlans: List<String>,
        @Field("subjects") subjects: List<String>,
        @Field("chapters") chapters: List<String>,
        @Field("modules") modules: List<String>
    ): Order

    /**
     * Checks one coupon against one plan_id. checkout takes coupon_code as its own field, so the
     * code is sent again there.
     */
    @FormUrlEncoded
    @POST("s/verify-coupon/")
    fun verifyCoupon(
        @Header("Authorization") token: String,
        @Field("coupon_code") promocode: String,
        @Field("plan_id") planId: String
    ): Observable<Promocode>


    /**
     * @param razorPaymentId The razorpay payment id
     * @param razorOrderId The razorpay order id
     * @param razorSignature razorpay payment signature
     */
    @FormUrlEncoded
    @POST("s/process-payment/")
    fun processPayment(
        @Header("Authorization") token: String,
        @Field("razorpay_payment_id") razorPaymentId: String,
        @Field("razorpay_order_id") razorOrderId: String,
        @Field("razorpay_signature") razorSignature: String
    ): Observable<OrderVerified>


    /**
     * @param code The payment error code
     * @param response The payment error response
     * @param razorOrderId The razorpay order id
     */
    @FormUrlEncoded
    @POST("s/payment/send-error-response/")
    fun sendPaymentError(
        @Header("Authorization") token: String,
        @Field("code") code: Int,
        @Field("response") response: String,
        @Field("order_id") razorOrderId: String
    ): Observable<OrderVerified>


    /**
     * Emits the subscription state as SubscriptionAndPlans through an Observable, while the plan
     * lists are suspend calls.
     */
    @GET("s/get-my-subscription-info/")
    fun getSubscriptionInfo(@Header("Authorization") token: String): Observable<SubscriptionAndPlans>


    /**
     * Rates one answered question, keyed by answered_question_id, with an Int rate and free-text
     * feedback.
     */
    @FormUrlEncoded
    @POST("s/feedback-on-answer/")
    fun submitAnswerFeedback(
        @Header("Authorization") token: String,
        @Field("answered_question_id") answered_question_id: String,
        @Field("rate") rate: Int,
        @Field("feedback") feedback: String
    ): Observable<BasePojo>


    /**
     * @param token user authentication
     * @param rate rating in stars
     * @param feedback feedbacks from students
     */
    @FormUrlEncoded
    @POST("s/feedback/")
    fun submitFeedback(
        @Header("Authorization") token: String,
        @Field("rating") rate: Int,
        @Field("feedback") feedback: String
    ): Observable<BasePojo>


    /**
     * @param token user authentication
     * @param mobile_no new mobile no to be verified
     * @param otp OTP number on the mobile number
     */
    @FormUrlEncoded
    @PUT("s/student-change-mobile-no-otp/")
    fun changeMobileOtp(
        @Header("Authorization") token: String,
        @Field("mobile_no") mobile_no: String,
        @Field("otp") otp: String
    ): Call<OtpResponse>


    /**
     * Sends video_conf_id and returns RecordedClassUrl; a non-2xx status throws.
     */
    @FormUrlEncoded
    @POST("s/join-recorded-class/")
    suspend fun joinRecordedClass(@Header("Authorization") token: String, @Field("video_conf_id") videoId: String): RecordedClassUrl

    /**
     * Uses the same video_conf_id key as joinRecordedClass, but returns LiveVideoUrl.
     */
    @FormUrlEncoded
    @POST("s/join-live-class/")
    suspend fun joinLiveClass(@Header("Authorization") token: String, @Field("video_conf_id") videoConfId: String): LiveVideoUrl

    /**
     * Recorded and live class lists are both paged ConfVideos, and page is always sent.
     */
    @GET("s/recorded-classes/")
    suspend fun getRecordedClasses(@Header("Authorization") token: String, @Query("page") page: Int): ConfVideos

    /**
     * Same shape as getRecordedClasses, on the live-classes path.
     */
    @GET("s/live-classes-all/")
    suspend fun getLiveClasses(@Header("Authorization") token: String, @Query("page") page: Int): ConfVideos

    /**
     * Teacher uploads for one class are keyed by video_conf_id and returned as CheckedHomeworks.
     */
    @GET("s/teacher-uploads/")
    suspend fun getTeacherUploads(@Header("Authorization") token: String, @Query("video_conf_id") videoConfId: String): CheckedHomeworks

    /**
     * Shares its path with the POST in registerUploadedHomeWork; this GET returns
     * SubmittedHomeWorks for one video_conf_id.
     */
    @GET("s/student-uploads/")
    suspend fun getStudentUploads(@Header("Authorization") token: String, @Query("video_conf_id") videoConfId: String): SubmittedHomeWorks

    /**
     * Sends the file as a bare MultipartBody.Part and no video_conf_id. registerUploadedHomeWork
     * and deleteHomeWorkFile then refer to the file by file_name.
     */
    @Multipart
    @POST("s/upload-file-vcr/")
    suspend fun uploadHomeWorkFile(@Header("Authorization") token: String, @Part file: MultipartBody.Part): UploadHomeWork

    // registers an already uploaded file for the class
    @FormUrlEncoded
    @POST("s/student-uploads/")
    suspend fun registerUploadedHomeWork(
        @Header("Authorization") token: String,
        @Field("video_conf_id") liveVideoId: String,
        @Field("file_name") fileName: String
    ): RegisterUploadedHomeWork

    /**
     * Removes a file by file_name through a POST and returns CheckedHomeworks, the model
     * getTeacherUploads also returns.
     */
    @FormUrlEncoded
    @POST("s/delete-file-vcr/")
    suspend fun deleteHomeWorkFile(@Header("Authorization") token: String, @Field("file_name") fileName: String): CheckedHomeworks

    /**
     * A GET carrying only the token that returns AccountActivateResponse; as a suspend call it
     * throws on non-2xx.
     */
    @GET("s/activate-account/")
    suspend fun activateAccount(@Header("Authorization") token: String): AccountActivateResponse


    /**
     * @param videoId For getting signed urls for videos
     */
    @FormUrlEncoded
    @POST("s/get-signed-url/")
    suspend fun getSignedUrl(@Header("Authorization") token: String, @Field("video_id") videoId: String): BasePojo


    // Get practise questions
    @GET("s/get-practise-questions/")
    suspend fun getPractiseQuestions(@Header("Authorization") token: String, @Query("chapter_id") chapter_id: String): Practise

    /**
     * practiseResult is one string the caller has already serialized, sent in practise_result; the
     * reply is parsed as PractiseAnalysisResponse.
     */
    @FormUrlEncoded
    @POST("s/submit-practise-answers/")
    suspend fun submitPractiseAnswers(
        @Header("Authorization") token: String,
        @Field("practise_result") practiseResult: String
    ): PractiseAnalysisResponse

    /**
     * All seven filters are non-null and always sent, so minMark 1 and maxMark 5 become
     * min_mark=1&max_mark=5. None of them can be left out of the query.
     */
    @GET("s/get-previous-year-question/")
    fun getPreviousYearQuestions(
        @Header("Authorization") token: String,
        @Query("chapter_id") chapter_id: String,
        @Query("question_type_id") question_type_id: String,
        @Query("min_mark") minMark: Int,
        @Query("max_mark") maxMark: Int,
        @Query("from_year") fromYear: Int,
        @Query("to_year") toYear: Int,
        @Query("page") page: Int
    ): Observable<PrevYearQtn>


    /**
     * @param token user authentication
     * @param imei device imei
     */
    @FormUrlEncoded
    @POST("s/get-core-data/")
    fun getCoreData(@Header("Authorization") token: String, @Field("imei") imei: String): Call<Course>


    /**
     * Review the result of a scheduled test
     * @param token user authentication
     * @param student_id the schedule test id
     */
    @GET("review-schedule-test-result/")
    fun reviewScheduleTestResult(
        @Header("Authorization") token: String,
        @Query("schedule_test_id") student_id: String
    ): Observable<TestReview>


    /**
     * @param token user authentication
     * @param document_ID type of document
     * @param document student document
     */
    @Multipart
    @POST("s/upload-student-document/")
    fun uploadStudentDocument(
        @Header("Authorization") token: String,
        @Part("document_type_id") document_ID: RequestBody,
        @Part document: MultipartBody.Part
    ): Observable<ReUploadResponse>


    /**
     * @param videoId Video identifier of the video
     */
    @FormUrlEncoded
    @POST("s/check-if-video-feedback-required/")
    fun checkVideoFeedbackRequired(
        @Header("Authorization") token: String,
        @Field("video_id") videoId: String
    ): Observable<VideoFeedbackCheck>

    /**
     * @param videoId the video info
     * @param rating the video feedback rate from the user
     * @param feedback the textual review of the video
     */
    @FormUrlEncoded
    @POST("s/submit-video-feedback/")
    fun submitVideoFeedback(
        @Header("Authorization") token: String,
        @Field("video_id") videoId: String,
        @Field("rating") rating: Int,
        @Field("feedback") feedback: String
    ): Observable<BasePojo>


    // get student video notes identified by video id
    @GET("s/get-video-notes")
    fun getVideoNotes(@Header("Authorization") token: String, @Query("video_id") videoId: String): Observable<NoteResponse>

    /**
     * Calls s/verify-email with only the token; the path has no trailing slash and the result is a
     * BasePojo.
     */
    @GET("s/verify-email")
    fun verifyEmail(@Header("Authorization") token: String): Observable<BasePojo>

}
