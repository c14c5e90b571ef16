package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.tordevik.child.models.pojo.RecentVideos
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.pojo.coredata.BlockedPackages
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Topic
import com.tordevik.child.models.pojo.coredata.Video

/**
 * CourseCoreDataViewModel provides access to course-related core data,
 * such as chapters, topics and subjects.
 */
class CourseCoreDataViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "CourseCoreDataViewModel"
    }

    /**
     * Uses the application context, so the database handle never keeps an Activity alive after
     * this ViewModel outlives it.
     */
    private val database: CourseDatabase = CourseDatabase.getInstance(getApplication())

    /**
     * Queried once, when the ViewModel is built. getCourseProgressData hands this same LiveData to
     * every caller, so all observers share one query.
     */
    private val source = database.videoDao().getAllSubjects()

    // === Chapters Section ===

    /**
     * Fetch chapter by ID.
     */
    fun getChapter(chId: Int): Chapter? {
        // Returns a plain value, so the read runs on the caller's thread. Call it only where
        // blocking is allowed.
        return database.courseDao().getChapterById(chId)
    }

    /**
     * Fetch the chapter's server id by its local ID.
     */
    fun getChapterServerId(chId: Int): String? {
        // Nullable result: callers must handle the case where no server id is returned.
        return database.courseDao().getChapterServerIdById(chId)
    }

    /**
     * Fetch all chapters.
     */
    fun getAllChapters(): LiveData<List<Chapter>> {
        return database.courseDao().getAllChapters()
    }

    /**
     * Fetch chapters by topic ID.
     */
    fun getChaptersLiveData(topicId: Int): LiveData<List<Chapter>> {
        return database.courseDao().getChaptersByTopicId(topicId)
    }

    /**
     * Fetch chapters for the given chapter ID.
     */
    fun getChapterById(chapId: String): LiveData<List<Chapter>> {
        return database.courseDao().getChaptersBySubId(chapId)
    }

    /**
     * The chapters of the subject with the given primary id.
     */
    fun getChapterFlow(chapters: Int): LiveData<List<Chapter>> {
        return database.courseDao().getChaptersBySubjectId(chapters)
    }

    /**
     * The chapters that hold the video with the given id.
     */
    suspend fun fetchChapterAsync(subId: String): List<Chapter> {
        // Suspending, so it must be called from a coroutine.
        return listOfNotNull(suspendCoroutineUninterceptedOrReturn<Chapter?> { database.bookDao().fetchVideos(subId, it) })
    }

    /**
     * Delete chapters by subject ID.
     */
    suspend fun loadChapterNamesAsync(subId: String): Int {
        return database.courseDao().deleteChaptersBySubId(subId)
    }

    /**
     * The chapter with the given local id, as a one-element list.
     */
    fun chaptersLiveData(chapterId: Int): LiveData<List<Chapter>> =
        database.courseDao().getAllChapters().map { list -> list.filter { it.p_id == chapterId } }

    // === Topics Section ===

    fun getAllTopics(): LiveData<List<Topic>> {
        return database.progressDao().getAllTopics()
    }

    /**
     * Synchronous like getChapter: the read blocks the calling thread.
     */
    fun getTopic(chId: Int): Topic? {
        return database.progressDao().getTopic(chId)
    }

    /**
     * Fetch topics for a given subject ID.
     */
    fun getTopicsLiveData(subId: String): LiveData<List<Video>> {
        return database.quizDao().observeWatchedSubjectVideos(subId)
    }

    /**
     * Count the topics for the given topic ID.
     */
    fun getTopicCount(topicId: String): Int {
        // Synchronous count, read on the calling thread.
        return database.quizDao().countTopicVideos(topicId)
    }

    /**
     * Count the watched videos (the quiz DAO keeps them) for the given topic ID.
     */
    fun getQuizCount(topicId: String): Float {
        return database.quizDao().countWatchedTopicVideos(topicId).toFloat()
    }

    /**
     * Get topic progress for a specific topic.
     */
    fun getTopicProgress(topicId: String): LiveData<Topic> {
        return database.progressDao().getTopicLiveData(topicId)
    }

    /**
     * Fetch course progress data.
     */
    fun getCourseProgressData(): LiveData<List<Subject>> {
        // Always the instance fetched at construction, never a new query.
        return source
    }

    fun getAllCourseData(): LiveData<List<BlockedPackages>> {
        return database.chapterDao().getAll()
    }

    /**
     * Count the videos of a subject.
     */
    suspend fun searchTopicsAsync(query: String): Int {
        return database.quizDao().countSubjectVideos(query)
    }

    /**
     * Count the watched videos of a subject.
     */
    suspend fun loadTopicsAsync(query: String): Int {
        return database.quizDao().countWatchedSubjectVideos(query)
    }

    /**
     * Count the videos in a chapter.
     */
    fun countChapterTopics(chapter: String): Float {
        return database.quizDao().countChapterVideos(chapter).toFloat()
    }

    /**
     * The recently watched videos.
     */
    val allTopicsData: LiveData<List<RecentVideos>>
        get() = database.quizDao().observeRecentVideos()

    // === Subjects Section ===

    fun getAllSubjects(): LiveData<List<Subject>> {
        return database.videoDao().getAllSubjects()
    }

    fun getSubjectAt(idx: Int): LiveData<List<Video>> {
        return database.bookDao().getVideosByTopic(idx)
    }

    fun getSubjectById(subId: String): LiveData<Subject> {
        return database.videoDao().getSubjectById(subId)
    }

    // === Videos / Course Progress Section ===

    fun getSubjectsFor(subId: String): LiveData<List<Video>> {
        return database.bookDao().observeVideo(subId)
    }

    fun getAllVideos(): LiveData<List<Video>> {
        return database.bookDao().getAllVideos()
    }

    fun getVideoLiveData(vidId: String): LiveData<Video> {
        return database.bookDao().getVideoLiveData(vidId)
    }

    /**
     * Count the watched videos in a chapter.
     */
    fun countChapterVideos(chapter: String): Float {
        return database.quizDao().countWatchedChapterVideos(chapter).toFloat()
    }


}
