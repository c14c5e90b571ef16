/*
 * Pulls a student's core course data from the API and mirrors it into local Room databases, Realm,
 * shared preferences and the Glide cache. The intent handler fetches the data synchronously,
 * copies profile fields into preferences, and then starts a coroutine that rebuilds the course,
 * bookmark, stats and notes stores. The coroutine is guarded by an "is_syncing" preference flag so
 * that an overlapping run skips the rebuild. Note images are then queued on a shared Fetch
 * downloader that sends the auth token. That downloader is created in the sync step, which must
 * run before any download is enqueued.
 */
package com.tordevik.child.services

import com.airbnb.lottie.LottieCompositionFactory as AnimationLoader
import api.ApiClient
import app.core.AppUtils
import app.core.FetchProvider
import app.core.GlideHelper
import app.bookmark.Bookmark2
import app.prefs.AvatarPrefs
import app.prefs.GlobalPrefs
import app.prefs.PrivacyModePrefs
import app.prefs.StudentCodePrefs
import app.prefs.SyncDataPrefs
import app.prefs.WelcomePrefs
import app.stats.StatsModel
import com.tordevik.child.models.db.room.bookmark.BookmarkDatabase
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.db.room.mynotes.NotesDatabase
import com.tordevik.child.models.pojo.CustomerInfo
import com.tordevik.child.models.pojo.bookmark.Bookmark
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Course
import com.tordevik.child.models.pojo.coredata.Data
import com.tordevik.child.models.pojo.coredata.NotesSync
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Topic
import com.tordevik.child.models.pojo.coredata.Video
import com.tordevik.child.models.pojo.mynotes.ImagesList
import com.tordevik.child.models.pojo.mynotes.MyNoteBook
import com.tordevik.child.models.pojo.mynotes.Notes
import com.tordevik.child.models.pojo.practisestats.PractiseStatsOverall
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.realm.Realm
import storage.VideoKey
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncService : IntentService(SyncService::class.java.simpleName) {

    /**
     * Callers start the sync by sending the intent built here; the intent carries no extras,
     * because the handler does not read any.
     */
    companion object IntentFactory {

        fun newIntent(context: Context): Intent = Intent(context, SyncService::class.java)
    }

    /**
     * Assigned in fetchCourseData before the coroutine starts, so downloadFile can rely on it when
     * saveMyNotes runs; calling downloadFile earlier would throw an uninitialized-property error.
     */
    private lateinit var fetch: Fetch

    private val apiService  = ApiClient.getInstance(this)
    /**
     * Initialised only in saveLastSyncTime, so it is set only after a sync has finished without
     * error.
     */
    private lateinit var syncPref: SyncDataPrefs
    /**
     * Every request passed to downloadFile is appended here; nothing in this class removes
     * entries.
     */
    private val pendingDownloads = ArrayList<Request>()
    /**
     * Given to the Fetch configuration as its notification manager; it returns the service's
     * single downloader for every namespace, reading the field at call time, so it depends on the
     * assignment in fetchCourseData.
     */
    inner class ServiceFetchProvider(context: Context) : FetchProvider(context){
        override fun getFetchInstanceForNamespace(namespace: String): Fetch {
            return  fetch
        }
    }
    /**
     * Builds one high-priority request for any network type, carrying the stored auth token as the
     * Authorization header, and queues it. The concurrency limit of 1 set on the downloader means
     * queued images are fetched one at a time.
     */
    private fun downloadFile(imageUrl: String, destinationPath: String) {
        val authToken = AppUtils.getAuthToken(this)
        Log.d("SyncService", "downloadNow: $imageUrl")
        val request = Request(imageUrl, destinationPath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        request.addHeader("Authorization", authToken)
        pendingDownloads.add(request)

        fetch.enqueue(request, ::onDownloadResult, ::onDownloadError)

    }
    /**
     * Result callback of [downloadFile]; nothing to do.
     */
    private fun onDownloadResult(download: Request) {
    }

    /**
     * Error callback of [downloadFile]; errors are ignored.
     */
    private fun onDownloadError(error: com.tonyodev.fetch2.Error) {
    }
    /**
     * Runs on the IntentService worker thread: the core-data call is blocking, while the database
     * rebuild happens in a coroutine that keeps running after this method returns.
     */
    private fun fetchCourseData(){
        val globalPref = GlobalPrefs(this)
        val studentCodePrefs = StudentCodePrefs(this)
        // Interim profile values are written first; they remain in preferences if the request
        // fails or returns no body.
        globalPref.setString("student_name","LEARNIFY")
        globalPref.setString("refer_code", "Loading")
        try {
            //Get core data of the student
            val fetchConfiguration = FetchConfiguration
                    .Builder(applicationContext)
                    .setDownloadConcurrentLimit(1)
                    .setNotificationManager(ServiceFetchProvider(applicationContext)).build()
             // The downloader has to exist before the coroutine below calls saveMyNotes, which
             // enqueues image downloads through it.
             fetch = Fetch.Impl.getInstance(fetchConfiguration)
            val response = apiService.getCoreData(AppUtils.getAuthToken(this),AppUtils.getStoredApiKey(this)).execute()
            if (response.isSuccessful) {
                val course = response.body()
                if (course != null) {
                    val data = course.response?.data
                    val studentName: String? = data?.studentName

                    // Set response data to preferences
                    globalPref.setString("student_name", studentName!!)
                    studentCodePrefs.saveStudent("ST349", data!!.studentId)
                    globalPref.setBoolean("status_available", data.available)
                    globalPref.setString("mobile_no", data.mobileNo)
                    globalPref.setBoolean("email_verified", data.emailVerified)
                    globalPref.setString("refer_code", data.referCode)
                    globalPref.setBoolean("device_lock_down", data.blocked)
                    globalPref.setString("is_trail", data.isTrial)
                    globalPref.setBoolean("friend_chat_allowed", data.chatAllowed)
                    globalPref.setString("trail_expires_on", data.trailExpiresOn)
                    Log.d("alex","SHOW NEW UI DATA IN RESPONSE => ${data.uiV2} ")
                    globalPref.setBoolean(WelcomePrefs.companion.showNewUiKey, data.uiV2)
                    Log.d("alex","SHOW NEW UI DATA IN SHARED PREF => ${globalPref.getBoolean(WelcomePrefs.companion.showNewUiKey)} ")


                    // No dispatcher is given, so the coroutine runs on the default background
                    // pool. Exceptions are caught inside the coroutine so that the sync flag is
                    // always reset.
                    GlobalScope.launch {
                        //Check for ongoing sync
                        if (!globalPref.getBoolean("is_syncing")) {
                            // While the flag is true, a second run of this block skips the whole
                            // rebuild. The flag is read and then written as two separate steps.
                            setSyncing(true, globalPref)
                            try {
                                //Start background sync
                                saveCourse(course)
                                //saving myNotes of student
                                val mNotes:List<NotesSync>? = course.response?.data?.myNotes
                                saveMyNotes(mNotes)
                                setSyncing(false, globalPref)
                                // Written only after a run that did not fail; a run that fails
                                // clears the sync flag but leaves the previous sync time in place.
                                saveLastSyncTime()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                setSyncing(false, globalPref)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the nested core data and writes it into Room in parent-first order, because each child
     * row needs the id that Room generated for its parent. Video keys go to Realm, and the Realm
     * instance is always closed in the finally block.
     */
    private fun saveCoreData(responseData: Data, db: CourseDatabase) {
        val realm = Realm.getDefaultInstance()
        try {
        realm.beginTransaction()
        // All stored keys are cleared in a separate transaction first. Later in this method, the
        // per-video count check therefore only skips a video id that appears more than once in
        // this response.
        realm.delete(VideoKey::class.java)
        realm.commitTransaction()//Removing previous keys

        // Maps each server subject id to the row id that Room returns on insert. Chapters are
        // linked through this map, not through the server id.
        val subjectIdMap = mutableMapOf<String, Long>()



        // The first pass inserts every subject before any chapter. It also warms the animation and
        // image caches from each subject's links.
        for (subject in responseData.subjects!!) {


            AnimationLoader.fromUrl(this,subject.lottieLink)
            val sub = Subject(
                    subject.subId, subject.name, subject.code, subject.image,
                    subject.imageSize, subject.lottieLink, subject.status,
                    subject.createdAt, subject.updatedAt, subject.imageLink)
            val subId = db.videoDao().insertSubject(sub)
            GlideHelper.withContext(this).load(sub.imageLink).preload()
            subjectIdMap[subject.subId!!] = subId
        }

        for (subject in responseData.subjects!!) {
            // A subject missing from the map, for example one with a null server id, has its
            // chapters skipped.
            val subId = subjectIdMap[subject.subId] ?: continue

            subject.chapters?.forEach { chapter ->
                val chapterId = db.courseDao().insertChapter(Chapter(chapter.chapId,chapter.sub_id,subId.toInt(),chapter.name,
                        chapter.image, chapter.imageSize,chapter.status,chapter.createdAt,chapter.updatedAt,
                        chapter.imageLink, chapter.pdfLink, chapter.pdfFileName, isEBookPurchased = chapter.isEBookPurchased))

                chapter.topics?.forEach { topic ->
                    val topicId = db.progressDao().insertTopic(Topic(topic.topicId, chapterId.toInt(),topic.name,
                            topic.image, topic.imageSize,topic.status,topic.createdAt,topic.updatedAt,topic.imageLink))
                    topic.videos?.forEach { video ->
                        val videoObj =  Video(video.videoId,  topicId.toInt(),  video.name,  null, video.video,
                                video.fileSize, video.status, video.createdAt, video.updatedAt,  video.preview, video.videoThumbnail,  video.duration,
                                video.videoLink,	video.expiryOn,video.purchased)
                        videoObj.hasUnlocked = video.hasUnlocked
                        db.bookDao().insertVideo(videoObj)
                        // Save video keys to realm if keys are not saved yet
                        if (realm.where(VideoKey::class.java).equalTo("videoId", video.videoId).count() == 0L) {
                            val vKey = VideoKey()
                            vKey.setVideoId(video.videoId)
                            vKey.setKey(video.key)
                            realm.beginTransaction()
                            realm.copyToRealm(vKey)
                            realm.commitTransaction()
                        }
                    }
                }
            }
        }
        val customerInfo = CustomerInfo()
        customerInfo.customerId = responseData.customerId
        realm.executeTransaction { saveCustomerInfo(customerInfo, it) }

        for ( stats in responseData.subjectStats) {
            Log.d("SyncService", "getCoreData: " + stats.duration)
            db.statsDao().insert(
                    StatsModel(
                            stats.subjectId,
                            stats.duration.toInt(),
                            AppUtils.parseDate(stats.dateOfActivity)
                    )
            )
        }
        } finally {
            // When an exception interrupts a per-video key write, the open transaction is rolled
            // back before the instance is closed.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }

    }

    private fun saveCustomerInfo(customerInfo: CustomerInfo, realm: Realm) {
        realm.copyToRealm(customerInfo)
    }
    /**
     * Rebuilds from scratch: both the course and the bookmark databases are emptied before they
     * are refilled, so rows that were only local are removed. A failure at any step leaves the
     * later steps undone.
     */
    private fun saveCourse(course: Course){
        val db = CourseDatabase.getDatabase(this)
        db.clearAllTables()

        //Save hierarchy of subjects and related data in room db
        saveCoreData(course.response?.data!!, db)
        //Bookmark
        val bookmarks: List<Bookmark>? = course.response?.data?.myVideoBookmarks
        val bDb = BookmarkDatabase.getDatabase(applicationContext)
        bDb.clearAllTables()
        if (bookmarks != null && !bookmarks.isEmpty()) {
            for (bookmark in bookmarks) {
                // The bookmark table was just cleared, so this check only drops repeated server
                // ids within this response.
                if (bDb.bookmarkDao().countById(bookmark.id) <= 0) {
                    val bookmark3 = Bookmark2(bookmark.video, bookmark.time.toLong(), bookmark.title)
                    bookmark3.isSent = true
                    bookmark3.serverId = bookmark.id
                    //Todo: Get chapter and subject data for highlighted bookmark
                    bookmark3.setSubject(bookmark.subject)
                    bookmark3.setChapter(bookmark.chapter)
                    //Here also give the bookmarked video the idtopic of the stored video
                    val bookmark2 = bookmark3.video
                    // Looks up the stored video's topic in the course database, which saveCoreData
                    // filled earlier in this run, so the bookmark links to a local topic.
                    val fetchTopicId:Int? = bookmark.video.videoId?.let { db.bookDao().getVideo(it).idTopic }
                    bookmark2.idTopic = fetchTopicId
                    bDb.bookmarkDao().insertBookmark(bookmark3)
                }
            }
        }
        //Setting privacy settings
        val data = course.response?.data!!
        val privacyModePrefs = PrivacyModePrefs(this)
        privacyModePrefs.setPrivacyFlag("allow_friend_request",data.allowFriendRequest)
        privacyModePrefs.setPrivacyFlag("share_stream",data.allowShareStream)
        //Saving avatar to pref and cache storage
        // Preload the image into Glide's cache
        GlideHelper.withContext(this).load(data.avatarLink).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).preload()
        //Save image urlIt to pref for easy access
       val avatarPref = AvatarPrefs(this)
       avatarPref.saveAvatar(data.avatarLink)
        //Save blocked packages
        db.chapterDao().insertBlockedPackages(data.blockedPackages)
       //Save unlocked levels
        for (level in data.unlockedLevel){
            db.subjectDao().insertUnlockedLevel(level)
        }
        //Get practice statistics from the api and store them offline
        val response = apiService.getOverallPractiseStatistics(AppUtils.getAuthToken(this)).execute()
        if (response.isSuccessful){
            val practiseStatsOverall = response.body()
            val practiceStatsOverall: PractiseStatsOverall? = practiseStatsOverall
            db.subjectDao().insertPractiseStatistics(practiceStatsOverall?.response?.data?.practiseStatistics!!)
        }
        // saving watched videos
        val watchedVideos = data.watchedVideos
        for (videos in watchedVideos) {
            db.quizDao().insertWatchedVideo(videos)
        }

    }

    /**
     * The time is stored as day-month-year with a 24-hour clock. Locale.US keeps the digits and
     * separators fixed whatever the device language.
     */
    private fun saveLastSyncTime() {
        syncPref = SyncDataPrefs(applicationContext)
        val currentDate: String =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Date())
        syncPref.setLastSynced(currentDate)
    }
    private fun setSyncing(syncing: Boolean, globalPref: GlobalPrefs) {
        globalPref.setBoolean("is_syncing", syncing)
    }
    /**
     * Inserts a notebook only when its server id is new, and a note only when its id is new.
     * Images of new notes get fresh local file paths, and their downloads are queued after every
     * notebook has been written.
     */
    private fun saveMyNotes(myNotes: List<NotesSync>?) {
        val db = NotesDatabase.getDatabase(applicationContext)
        // Check if myNotes is not null and not empty

        if (!myNotes.isNullOrEmpty()) {

            // Keyed by target path, so every image row gets its own download.
            val imgDownloadUrlMap= HashMap<String, String>()
            for (mNote in myNotes) {
                val myNoteBook = MyNoteBook(mNote.notebookTitle, mNote.id, mNote.deletable, true,false,false)
                //Check if notebook is already exist id matches then it is already inserted if yes skip
                val noteBookMatchId = db.notesDao().countNotebooksById(mNote.id)
                if(noteBookMatchId <= 0){

                    db.notesDao().insertNoteBook(myNoteBook)
                }
                // Collect all images from the notes
                val allImages = ArrayList<ImagesList?>()
                val allNotes = ArrayList<Notes?>()
                for (n in mNote.myNotes) {
                    val syncIdForNotesMatch = db.notesDao().countNotesById(n.id)
                    // Notes that already exist are skipped entirely, so their images are neither
                    // recorded again nor downloaded again.
                    if (syncIdForNotesMatch > 0) continue


                    val note = Notes(n.title, n.description, n.savedTime
                            , true, true, n.isCanvas, n.id,false,0,
                            mNote.id,n.sharedWith)
                    // Collecting all the notes to notes array

                    allNotes.add(note)
                    // Add the image from mNote to the list
                    for ( mNotesImg in n.myNotesImage){
                        // Target file for the downloaded image
                        val targetFile: File = AppUtils.getExternalFile(this, fileName = "JPEG_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg")
                        // The row points to the local path before the file exists; the file
                        // appears only once the queued download finishes.
                        val image = ImagesList(targetFile.absolutePath,0,mNotesImg.id,false,n.isCanvas,true,0,n.id)
                        //Collecting images in image data class
                        allImages.add(image)
                        val imageURl = mNotesImg.imageLink
                        val targetPath = targetFile.absolutePath
                        imgDownloadUrlMap[targetPath] = imageURl

                    }

                }
                Log.d("SyncService", allImages.toString())
                // Each notebook is written together with the new notes and images collected for
                // it; the notebook object is passed even when it was already stored.
                db.notesDao().insertNotebookWithNotes(myNoteBook, allNotes, allImages)

            }
            // Check if there are any downloads from img_download_url_map
            if (!imgDownloadUrlMap.isEmpty()) {
                for ((path, url) in imgDownloadUrlMap) {
                    downloadFile(url, path)
                }
            }
        }
    }

    /**
     * A null intent does nothing. Any exception from the synchronous part is swallowed, and
     * failures inside the coroutine are handled there.
     */
    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            try {
                fetchCourseData()
            }catch (e:Exception){
                return
            }

        }
    }
}
