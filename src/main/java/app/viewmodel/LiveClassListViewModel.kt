/*
 * Wraps two LiveClassListRepository lookups by course id in LiveData that runs the repository call
 * when observed and emits one value.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import app.liveclass.LiveClassListRepository

class LiveClassListViewModel(private val liveClassListRepository: LiveClassListRepository, application: Application) : AndroidViewModel(application) {

    fun loadLiveClasses(mCourseId: Int) = liveData {
        emit(liveClassListRepository.getClasses(mCourseId))
    }

    /**
     * Called without an argument, this queries course 1.
     */
    fun loadLiveClassList(mCourseId: Int=1) = liveData {
        emit(liveClassListRepository.getClassList(mCourseId))
    }

}
