/*
 * Serves practise data one chapter at a time. Three DAO LiveData streams are read once and
 * filtered by chapter id. The save methods insert rows on a background thread into those same
 * DAOs. Repository loads come back through coroutine liveData builders. Each getter returns a new
 * mapped LiveData whose filter runs only while that result is observed.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.pojo.PractiseRecord
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.doAsync
import practise.PractiseRepository

class PractiseViewModel(application: Application, private val practiseRepository: PractiseRepository) :
    AndroidViewModel(application),
    AnkoLogger {

    private val database: CourseDatabase = CourseDatabase.getInstance(getApplication())
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Read once at construction. Every chapter getter maps this one stream and filters it in
     * memory: records for chapters a, b and a give two results for chapter a.
     */
    private val records: LiveData<List<PractiseRecord>> = database.topicDao().records

    private val statistics: LiveData<List<PractiseStatistics>>? = database.subjectDao().statistics

    private val unlockLiveData: LiveData<List<UnlockedLevel>> = database.subjectDao().unlockLiveData

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /** The stored practise statistics of the chapter, or null while there are none. */
    fun getQuestionsByChapter(chapter_id: String): LiveData<PractiseStatistics?> =
        statistics!!.map { list -> list.firstOrNull { it.chapterId == chapter_id } }

    /** The chapter's unlocked levels, highest first. */
    fun getTopicsByChapter(chapter_id: String): LiveData<List<UnlockedLevel>> =
        unlockLiveData.map { list -> list.filter { it.chapterId == chapter_id } }

    /** The chapter's practise records. */
    fun getChapterSummary(chapterId: String): LiveData<List<PractiseRecord>> =
        records.map { list -> list.filter { it.chapterId == chapterId } }

    /**
     * The block starts when the LiveData gets an active observer and is cancelled if it loses all
     * observers for a few seconds before finishing. Each call builds a new LiveData, and so a new
     * fetch.
     */
    fun getChapterLiveData(chapterId: String) =
        liveData {
            val quizResponse = practiseRepository.fetchChapterData(chapterId)
            emit(quizResponse)
        }

    fun checkChapterPresence(chapterId: String): LiveData<Boolean> = liveData {
        // A count of 2 emits true; a count of 0 emits false.
        emit(database.topicDao().checkChapterPresence(chapterId) > 0)
    }

    /**
     * doAsync returns at once, so the caller cannot wait for the insert; the row is visible only
     * through the DAO afterwards.
     */
    fun savePractiseRecord(practiseRecord: PractiseRecord) {
        doAsync {
            database.topicDao().insertPractiseRecord(practiseRecord)
        }
    }

    fun savePractiseStatistics(practiseStatistics: PractiseStatistics) {
        doAsync {
            database.subjectDao().insertStatistics(practiseStatistics)
        }
    }

    fun saveUnlockedLevel(unlockedLevel: UnlockedLevel) {
        doAsync {
            database.subjectDao().insertUnlockedLevel(unlockedLevel)
        }
    }

    fun getResultLiveData(result: String) =
        liveData {
            val resultResponse = practiseRepository.fetchChapterResult(result)
            emit(resultResponse)
        }

}
