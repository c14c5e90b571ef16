package quiz

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.RecentVideos
import com.tordevik.child.models.pojo.WatchedVideos
import com.tordevik.child.models.pojo.coredata.Video

/**
 * Watching progress in CourseDatabase (CourseDatabase.quizDao()), implemented by
 * app.data.db.WatchedVideoDao: the WatchedVideos and RecentVideos tables, and video counts per
 * topic, chapter and subject, counting either every video or only the watched ones. Topics and
 * chapters are matched on their server ids (topicId, chapId), subjects on subId.
 */
interface QuizDao {
    fun insertWatchedVideo(watchedVideos: WatchedVideos)

    /**
     * Inserts or replaces the recent video and returns its row id.
     */
    suspend fun insertRecentVideo(recentVideos: RecentVideos): Long

    /**
     * The 20 most recently watched videos, newest first.
     */
    fun observeRecentVideos(): LiveData<List<RecentVideos>>

    fun observeWatchedVideos(): LiveData<List<WatchedVideos>>

    /**
     * Number of WatchedVideos rows for this video (0 or 1).
     */
    fun observeWatchedVideo(videoId: String): LiveData<Int>

    /**
     * The watched videos of the subject.
     */
    fun observeWatchedSubjectVideos(subId: String): LiveData<List<Video>>

    fun countTopicVideos(topicId: String): Int

    fun countWatchedTopicVideos(topicId: String): Int

    fun countChapterVideos(chapId: String): Int

    fun countWatchedChapterVideos(chapId: String): Int

    suspend fun countSubjectVideos(subId: String): Int

    suspend fun countWatchedSubjectVideos(subId: String): Int
}
