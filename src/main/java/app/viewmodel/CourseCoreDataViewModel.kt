package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Topic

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
    private val source = database.videoDao().getAllVideos()

    // === Chapters Section ===

    /**
     * Fetch chapter by ID.
     */
    fun getChapter(chId: Int): Chapter {
        // Returns a plain value, so the read runs on the caller's thread. Call it only where
        // blocking is allowed.
        return database.courseDao().getChapterById(chId)
    }

    /**
     * Fetch chapter name by ID.
     */
    fun getChapterTitle(chId: Int): String? {
        // Nullable result: callers must handle the case where no name is returned.
        return database.courseDao().getChapterNameById(chId)
    }

    /**
     * Fetch all chapters.
     */
    fun getAllChapters(): LiveData<Any> {
        return database.courseDao().getAllChapters()
    }

    /**
     * Fetch chapters by topic ID.
     */
    fun getChaptersLiveData(topicId: Int): LiveData<Any> {
        return database.courseDao().getChaptersByTopicId(topicId)
    }

    /**
     * Fetch chapters for the given chapter ID.
     */
    fun getChapterById(chapId: String): LiveData<Any> {
        return database.courseDao().getChaptersBySubId(chapId)
    }

    /**
     * Emits the result of deleting the chapter with the given ID.
     */
    fun getChapterFlow(chapters: Int): LiveData<Int> = liveData {
        // The delete runs only when the returned LiveData first gets an active observer. Each call
        // builds a new LiveData, and so triggers a new delete.
        emit(database.courseDao().deleteChapterById(chapters))
    }

    /**
     * Count chapters per subject.
     */
    suspend fun fetchChapterAsync(subId: String): Int {
        // Suspending, so it must be called from a coroutine.
        return database.courseDao().getChapterCountBySubId(subId)
    }

    /**
     * Delete chapters by subject ID.
     */
    suspend fun loadChapterNamesAsync(subId: String): Int {
        return database.courseDao().deleteChaptersBySubId(subId)
    }

    // === Topics Section ===

    fun getAllTopics(): LiveData<Any> {
        return database.progressDao().getAllTopics()
    }

    /**
     * Synchronous like getChapter: the read blocks the calling thread.
     */
    fun getTopic(chId: Int): Topic {
        return database.progressDao().getTopic(chId)
    }

    /**
     * Fetch topics for a given subject ID.
     */
    fun getTopicsLiveData(subId: String): LiveData<Any> {
        return database.quizDao().getTopicsLive(subId)
    }

    /**
     * Count the topics for the given topic ID.
     */
    fun getTopicCount(topicId: String): Int {
        // Synchronous count, read on the calling thread.
        return database.quizDao().getTopicCount(topicId)
    }

    /**
     * Count the quizzes for the given topic ID.
     */
    fun getQuizCount(topicId: String): Int {
        return database.quizDao().getQuizCount(topicId)
    }

    fun getAllQuizzes(): LiveData<Any> {
        return database.quizDao().getAllQuizzes()
    }

    /**
     * Load topics for a subject.
     */
    suspend fun loadTopicAsync(subId: String): Int {
        return database.progressDao().loadTopic(subId)
    }

    /**
     * Get topic progress for a specific topic.
     */
    fun getTopicProgress(topicId: String): LiveData<Any> {
        return database.progressDao().getTopicLiveData(topicId)
    }

    /**
     * Fetch course progress data.
     */
    fun getCourseProgressData(): LiveData<Any> {
        // Always the instance fetched at construction, never a new query.
        return source
    }

    fun getAllCourseData(): LiveData<Any> {
        return database.courseDataDao().getAll()
    }

    /**
     * Search topics by query.
     */
    suspend fun searchTopicsAsync(query: String): Int {
        return database.quizDao().searchTopics(query)
    }

    /**
     * Load topics for the given query.
     */
    suspend fun loadTopicsAsync(query: String): Int {
        return database.quizDao().loadTopics(query)
    }

    /**
     * Count total topics in a chapter.
     */
    fun countChapterTopics(chapter: String): Int {
        return database.quizDao().countChapterTopics(chapter)
    }

    // === Subjects Section ===

    fun getAllSubjects(): LiveData<Any> {
        return database.bookDao().getAllSubjects()
    }

    fun getSubjectAt(idx: Int): LiveData<Any> {
        return database.bookDao().getSubjectAt(idx)
    }

    fun getSubjectById(subId: String): LiveData<Any> {
        return database.bookDao().getSubjectById(subId)
    }

    // === Videos / Course Progress Section ===

    fun getSubjectsFor(subId: String): LiveData<Any> {
        return database.videoDao().getSubjectsFor(subId)
    }

    fun getVideoLiveData(vidId: String): LiveData<Any> {
        return database.bookDao().getVideo(vidId)
    }

    /**
     * Count total videos in a chapter.
     */
    fun countChapterVideos(chapter: String): Int {
        return database.quizDao().countChapterVideos(chapter)
    }


}
