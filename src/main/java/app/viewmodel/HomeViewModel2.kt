/*
 * Exposes homework repository queries to the UI as LiveData built with the liveData builder, which
 * runs the repository call once the LiveData gains an active observer and emits that single
 * result. Uploads take a separate path: they run on the IO dispatcher in viewModelScope and post
 * their Boolean outcome to the shared uploadResult field.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.homework.HomeworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class HomeViewModel2(private val homeRepository: HomeworkRepository) : ViewModel() {
    /**
     * Written only by uploadVideo; each finished upload replaces the previous value, so with
     * overlapping uploads observers may only see the last one to finish.
     */
    val uploadResult = MutableLiveData<Boolean>()

    /**
     * Each call builds a fresh LiveData, so calling this again queries the repository again rather
     * than reusing an earlier result.
     */
    fun loadFile(fileName: String) = liveData {
        emit(homeRepository.isHomeworkChecked(fileName))
    }

    fun loadVideoConf(videoConfId: String) = liveData {
        emit(homeRepository.getCheckedHomeworks(videoConfId))
    }

    fun loadItem(liveVideoId: Int) = liveData {
        emit(homeRepository.getHome(liveVideoId))
    }

    fun loadVideo(videoConfId: String) = liveData {
        emit(homeRepository.getSubmittedHomeworks(videoConfId))
    }

    fun loadConfVideo(confVideoId: String) = liveData {
        emit(homeRepository.getLiveVideoUrl(confVideoId))
    }

    fun loadConfVideoDetail(confVideoId: String) = liveData {
        emit(homeRepository.getRecordedClassUrl(confVideoId))
    }

    fun uploadVideo(file: MultipartBody.Part, liveVideoId: String) {
        // The block runs off the main thread, so postValue is used instead of setValue;
        // viewModelScope cancels the job when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = homeRepository.uploadHomework(file, liveVideoId)
            uploadResult.postValue(result)
        }
    }
}
