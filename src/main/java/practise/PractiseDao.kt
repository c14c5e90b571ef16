package practise

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.PractiseRecord

/**
 * Access to the PractiseRecord table of CourseDatabase (CourseDatabase.topicDao()).
 */
interface PractiseDao {
    /**
     * Every stored practise record.
     */
    val records: LiveData<List<PractiseRecord>>

    /**
     * Number of records stored for the chapter, re-emitted on every change.
     */
    fun countChapterTotally(chapterId: String): LiveData<Int>

    /**
     * Blocking form of countChapterTotally: 0 when the chapter has no record.
     */
    fun checkChapterPresence(chapterId: String): Int

    /**
     * Inserts or replaces the record and returns its row id. An id of 0 gets a fresh id.
     */
    fun insertPractiseRecord(record: PractiseRecord): Long
}
