package book

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel

/**
 * Access to the PractiseStatistics and UnlockedLevel tables of CourseDatabase
 * (CourseDatabase.subjectDao()). The statistics' nested lists and overview are stored as JSON
 * text.
 */
interface BookDao {
    /**
     * Stored practise statistics, one row per chapter.
     */
    val statistics: LiveData<List<PractiseStatistics>>

    /**
     * Unlocked levels, highest level first.
     */
    val unlockLiveData: LiveData<List<UnlockedLevel>>

    /**
     * Inserts or replaces the statistics of one chapter.
     */
    fun insertStatistics(statistics: PractiseStatistics): Long

    /**
     * Inserts or replaces the statistics of several chapters in one transaction.
     */
    fun insertPractiseStatistics(statistics: List<PractiseStatistics>)

    fun insertUnlockedLevel(level: UnlockedLevel): Long
}
