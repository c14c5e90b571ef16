package app.database.chapter

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.coredata.Chapter

/**
 * Access to the Chapter table of CourseDatabase (CourseDatabase.videoDao()). Plain methods block
 * the calling thread.
 */
interface ChapterDao {
    /**
     * Inserts or replaces the chapter and returns its local row id. A p_id of 0 gets a fresh id.
     */
    fun insertChapter(chapter: Chapter): Long

    /**
     * The chapter with this local id; null when there is none.
     */
    fun getChapterById(id: Int): Chapter?

    /**
     * The server id (chapId) of the chapter with this local id, which the test and previous-year
     * screens send as chapter_id; null when there is none.
     */
    fun getChapterServerIdById(id: Int): String?

    fun getAllChapters(): LiveData<List<Chapter>>

    /**
     * The chapter that holds the topic with this local id (an empty list when there is none).
     */
    fun getChaptersByTopicId(topicId: Int): LiveData<List<Chapter>>

    /**
     * Chapters of the subject with this server id.
     */
    fun getChaptersBySubId(subId: String): LiveData<List<Chapter>>

    /**
     * Chapters of the subject with this local id.
     */
    fun getChaptersBySubjectId(subjectId: Int): LiveData<List<Chapter>>

    /**
     * Deletes the chapter with this local id and returns the number of rows removed.
     */
    fun deleteChapterById(id: Int): Int

    suspend fun getChapterCountBySubId(subId: String): Int

    /**
     * Deletes the chapters of the subject with this server id and returns how many went.
     */
    suspend fun deleteChaptersBySubId(subId: String): Int
}
