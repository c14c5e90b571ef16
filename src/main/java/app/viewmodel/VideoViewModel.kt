/*
 * Backs the video player. It reads and writes watched and recent videos in the course database,
 * fetches and submits video feedback through the repository, and walks a playlist by index. It
 * also runs a five-second countdown. setPlaylist must come before nextVideo. startTimer feeds
 * getSecondsLive and getFinishedLive, and hideFinished resets the finished flag. onCleared cancels
 * the timer and clears the disposables.
 */
package app.viewmodel

import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Subject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.app.Application
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.pojo.RecentVideos
import com.tordevik.child.models.pojo.WatchedVideos
import com.tordevik.child.models.pojo.coredata.Video
import app.data.Resource
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.video.VideoFeedbackCheck
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync
import video.VideoFeedbackRepository

class VideoViewModel(
    application: Application,
    private val videoRepository: VideoFeedbackRepository
) : AndroidViewModel(application) {

    private var lastResponse: LiveData<*>? = null

    /**
     * One database handle, obtained from the application context, serves every DAO call below.
     */
    private val database = CourseDatabase.getInstance(getApplication())

    private val disposables = CompositeDisposable()
    private val secondsLive = MutableLiveData<Long>()
    private val finishedLive = MutableLiveData<Boolean>()
    private var countDownTimer: CountDownTimer? = null
    private val videoListLive = database.quizDao().observeRecentVideos()
    private var currentIndex: Int = 0

    private val playlist = mutableListOf<Video>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        cancelTimer()
    }

    fun saveWatchedVideos(watchedVideos: WatchedVideos) {
        // doAsync runs the insert on a background thread, so the database write stays off the main
        // thread.
        doAsync { database.quizDao().insertWatchedVideo(watchedVideos) }
    }

    fun fetchVideo(videoId: String): LiveData<Resource<VideoFeedbackCheck>> {
        val liveData = videoRepository.fetchFeedbackCheck(videoId)
        lastResponse = liveData
        return liveData
    }

    fun observeVideo(videoId: String) = database.quizDao().observeWatchedVideo(videoId)

    /** The subject of the video. */
    suspend fun fetchDetails(id: String): Subject? =
        suspendCoroutineUninterceptedOrReturn { database.bookDao().findVideo(id, it) }

    fun getCurrentIndex() = currentIndex

    fun getSecondsLive(): LiveData<Long> = secondsLive

    fun getFinishedLive(): LiveData<Boolean> = finishedLive

    /**
     * Pre-increments, so it returns the video after the current one. For example, with three
     * videos and index 1 it returns playlist[2]. At index size minus one it throws, so check
     * against getPlaylistSize first.
     */
    fun nextVideo() = playlist[++currentIndex]

    fun getPlaylistSize() = playlist.size

    /** The chapter that holds the video. */
    suspend fun fetchRelatedVideos(id: String): Chapter? =
        suspendCoroutineUninterceptedOrReturn { database.bookDao().fetchVideos(id, it) }

    fun setPlaylist(videos: List<Video>, video: Video) {
        // Appends without clearing, so repeated calls make the list grow. indexOf gives -1 when
        // the video is absent, and nextVideo then returns the first entry.
        this.playlist.addAll(videos)
        currentIndex = this.playlist.indexOf(video)
    }

    suspend fun postRecentVideos(recentVideo: RecentVideos) {
        // The row id returned by the insert is only written to the debug log.
        val rowId = database.quizDao().insertRecentVideo(recentVideo)
        Log.d("Asdsad", rowId.toString())
    }

    fun hideFinished() {
        finishedLive.value = false
    }

    // Counts down five seconds, publishing the remaining seconds, then flags completion.
    fun startTimer() {
        // Runs for 5000 ms with a tick every 1000 ms. CountDownTimer calls back on the thread that
        // created it, so start this from the main thread, where assigning value is allowed.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                // Sets the count to 0 before signalling the end, because the last tick arrives
                // with time still remaining.
                secondsLive.value = 0
                finishedLive.value = true
            }

            override fun onTick(seconds: Long) {
                // onTick receives the milliseconds left, and integer division turns 3999 into 3
                // seconds.
                secondsLive.value = seconds / 1000
            }

        }.also {
            it.start()
        }
    }

    fun cancelTimer() {
        // Does nothing when no timer has been started.
        countDownTimer?.cancel()
    }

    fun submitFeedback(videoId: String, feedbackType: Int, feedback: String): LiveData<Resource<BasePojo>> {
        val liveData = videoRepository.submitFeedback(videoId, feedbackType, feedback)
        lastResponse = liveData
        return liveData
    }

    companion object

}
