package com.tordevik.child.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import api.ApiService
import app.bookmark.Bookmark2
import app.core.AppUtils
import app.data.Resource
import app.databinding.SmileRatingBinding
import app.prefs.GlobalPrefs
import app.stats.StatsModel
import app.ui.fragments.AskADoubtFragment
import app.ui.fragments.BookmarkFragment
import app.ui.fragments.LongCallback
import app.ui.fragments.NotesFragment2
import app.viewmodel.BookmarkViewModel
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.CourseViewModel
import app.viewmodel.VideoViewModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordevik.child.MyApplication
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.RecentVideos
import com.tordevik.child.models.pojo.WatchedVideos
import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.bookmark.BookmarkApi
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * Plays one chapter video. It is started with the signed URL from s/get-signed-url/ as its data
 * (AppUtils.openVideoWhenOnline) and the Video under the "video" extra; "isOffline" marks a start
 * without network, "bookmark_position" (ms) a position to start from and "topicPos" the topic
 * whose videos make the playlist. Below the player are the video's discussion and notes. The
 * player keeps the watch time per subject, the progress shown on the video list, the
 * watched and recent videos, and bookmarks (the Bookmarks tab seeks to a bookmark's time); when the server asks for it, leaving the video first
 * offers the feedback sheet. At the end the next video of the topic can follow, through a signed
 * URL of its own and the same trial check as the video list.
 */
class VideoPlayActivity : BaseActivity(), LongCallback {

    /** The views of activity_video_play. */
    class Binding(val root: View) {
        val videoFeedbackRootview: View = root
        val playerView: PlayerView = root.findViewById(R.id.video_play_player)
        val nextText: TextView = root.findViewById(R.id.video_play_next_text)
        val titleText: TextView = root.findViewById(R.id.video_play_title)
        val bookmarkButton: View = root.findViewById(R.id.video_play_bookmark)
        val closeButton: View = root.findViewById(R.id.video_play_close)
        val tabs: TabLayout = root.findViewById(R.id.video_play_tabs)
        val pager: ViewPager2 = root.findViewById(R.id.video_play_pager)
    }

    lateinit var binding: Binding
        private set

    private val videoViewModel: VideoViewModel by viewModel()
    private val courseViewModel: CourseViewModel by viewModel()
    private val courseDataViewModel: CourseCoreDataViewModel by viewModel()
    private val bookmarkViewModel: BookmarkViewModel by viewModel()

    private val disposables = CompositeDisposable()
    private lateinit var api: ApiService
    private var player: SimpleExoPlayer? = null

    private var video: Video? = null
    private var videoId = ""
    private var mediaUri: Uri? = null
    private var isOffline = false
    private var startPosition = 0L
    private var subject: Subject? = null
    private var chapter: Chapter? = null

    private var feedbackRequired = false
    private var feedbackAsked = false
    private var watchedSaved = false
    private var leaving = false
    /** Start of the current playing stretch (elapsedRealtime), 0 while not playing. */
    private var playingSince = 0L
    /** Playing time not yet added to the subject's stats. */
    private var watchMillis = 0L

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) startWatchClock() else stopWatchClock()
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                markWatched()
                offerNextVideo()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            AppUtils.showErrorToast(this@VideoPlayActivity, "Could not play this video")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_video_play, null))
        setContentView(binding.root)
        api = ApiClient.getInstance(this)

        video = intent.getSerializableExtra("video") as? Video
        videoId = video?.videoId.orEmpty()
        mediaUri = intent.data
        isOffline = intent.getBooleanExtra("isOffline", false)
        // Callers put the bookmark's position as an Int or a Long.
        startPosition = (intent.extras?.get("bookmark_position") as? Number)?.toLong() ?: 0L
        savedInstanceState?.let { startPosition = it.getLong(KEY_POSITION, startPosition) }
        if (mediaUri == null) {
            AppUtils.showErrorToast(this, getString(R.string.error_loading))
            finish()
            return
        }

        binding.titleText.text = video?.name.orEmpty()
        binding.closeButton.setOnClickListener { onCloseTapped() }
        binding.nextText.setOnClickListener { cancelNextVideo() }
        if (video != null) {
            binding.bookmarkButton.setOnClickListener { askBookmarkTitle() }
        } else {
            AppUtils.hideView(binding.bookmarkButton)
        }

        setupTabs()
        loadDetails()
        setupPlaylist()
        observeNextTimer()
        if (!isOffline && videoId.isNotEmpty()) checkFeedback()
    }

    private fun setupTabs() {
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> AskADoubtFragment.newInstance(videoId)
                1 -> NotesFragment2.newInstance(videoId)
                else -> BookmarkFragment.newInstance(videoId)
            }
        }
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = arrayOf("Discussion", "Notes", "Bookmarks")[position]
        }.attach()
    }

    /** A bookmark tapped in the Bookmarks tab: playback goes to its time (ms). */
    override fun onValue(value: Long) {
        player?.seekTo(value) ?: run { startPosition = value }
    }

    /** Looks up the video's subject and chapter, and lists the video among the recent ones. */
    private fun loadDetails() {
        val current = video ?: return
        if (videoId.isEmpty()) return
        lifecycleScope.launch {
            subject = videoViewModel.fetchDetails(videoId)
            chapter = videoViewModel.fetchRelatedVideos(videoId)
            val recent = RecentVideos(videoId, subject?.p_id ?: 0, chapter?.p_id ?: 0, current, Date())
            recent.subName = subject?.name
            recent.topicName = chapter?.name
            recent.subjectStrId = subject?.subId
            recent.chapterStrId = chapter?.chapId
            videoViewModel.postRecentVideos(recent)
        }
    }

    /** The videos of the same topic, in list order, make the playlist. */
    private fun setupPlaylist() {
        val current = video ?: return
        val topicId = current.idTopic ?: intent.getIntExtra("topicPos", -1)
        if (topicId < 0) return
        val videos = courseDataViewModel.getSubjectAt(topicId)
        videos.observe(this, object : Observer<List<Video>> {
            override fun onChanged(list: List<Video>?) {
                videos.removeObserver(this)
                if (list != null && videoViewModel.getPlaylistSize() == 0) {
                    videoViewModel.setPlaylist(list, current)
                }
            }
        })
    }

    private fun observeNextTimer() {
        videoViewModel.getSecondsLive().observe(this) { seconds ->
            binding.nextText.text = "Next video in $seconds s (tap to cancel)"
        }
        videoViewModel.getFinishedLive().observe(this) { finished ->
            if (finished == true) {
                videoViewModel.hideFinished()
                AppUtils.hideView(binding.nextText)
                playNextVideo()
            }
        }
    }

    private fun checkFeedback() {
        videoViewModel.fetchVideo(videoId).observe(this) { resource ->
            val check = resource?.data ?: return@observe
            if (AppUtils.isSuccessStatus(check.status)) {
                feedbackRequired = check.response.data.feedbackRequired
            }
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        stopWatchClock()
        subject?.subId?.let { logWatchStatsFromActivity(it, AppUtils.getCurrentDate()) }
        saveProgress()
        releasePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_POSITION, player?.currentPosition ?: startPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onBackPressed() {
        onCloseTapped()
    }

    private fun initializePlayer() {
        if (player != null) return
        val uri = mediaUri ?: return
        // Cached (downloaded) media is read from the download cache, the rest over HTTP.
        val dataSourceFactory = (application as MyApplication).buildDataSourceFactory()
        val exoPlayer = SimpleExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
        exoPlayer.addListener(playerListener)
        binding.playerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
        if (startPosition > 0) exoPlayer.seekTo(startPosition)
        exoPlayer.playWhenReady = true
        player = exoPlayer
    }

    private fun releasePlayer() {
        val exoPlayer = player ?: return
        startPosition = exoPlayer.currentPosition
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        binding.playerView.player = null
        player = null
    }

    private fun startWatchClock() {
        if (playingSince == 0L) playingSince = SystemClock.elapsedRealtime()
    }

    private fun stopWatchClock() {
        if (playingSince != 0L) {
            watchMillis += SystemClock.elapsedRealtime() - playingSince
            playingSince = 0L
        }
    }

    /**
     * Adds the playing time not yet counted to the subject's stats of the given day: the day's
     * row is updated when there is one, otherwise a new one is stored.
     */
    fun logWatchStatsFromActivity(subId: String, date: Date) {
        stopWatchClock()
        val seconds = (watchMillis / 1000).toInt()
        if (seconds <= 0) return
        watchMillis -= seconds * 1000L
        val stats = courseViewModel.getSubjectStats(subId, date)
        // observeForever: this also runs from onStop, when an owner-bound observer would wait.
        stats.observeForever(object : Observer<Any?> {
            override fun onChanged(count: Any?) {
                stats.removeObserver(this)
                if (((count as? Number)?.toInt() ?: 0) > 0) {
                    courseViewModel.updateSubjectRecord(seconds, subId, date)
                } else {
                    courseViewModel.saveStats(StatsModel(subId, seconds, date))
                }
            }
        })
    }

    /** Keeps "<videoId>&<percent>", which the video list shows as the video's progress. */
    private fun saveProgress() {
        val exoPlayer = player ?: return
        val duration = exoPlayer.duration
        if (duration <= 0 || videoId.isEmpty()) return
        val percent = (exoPlayer.currentPosition * 100 / duration).toInt().coerceIn(0, 100)
        GlobalPrefs(this).setString("video_progress$videoId", "$videoId&$percent")
        if (percent >= WATCHED_PERCENT) markWatched()
    }

    /** Stores the video as watched, and tells the server when online. */
    private fun markWatched() {
        if (watchedSaved || videoId.isEmpty()) return
        watchedSaved = true
        val id = videoId
        videoViewModel.saveWatchedVideos(WatchedVideos().apply {
            this.videoId = id
            sentToServer = false
        })
        if (isOffline || !AppUtils.isNetworkConnected(this)) return
        disposables.add(
            api.saveWatchedVideo(AppUtils.getAuthToken(this), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<BasePojo>() {
                    override fun onNext(response: BasePojo) {
                        if (AppUtils.isSuccessStatus(response.status ?: "")) {
                            videoViewModel.saveWatchedVideos(WatchedVideos().apply {
                                this.videoId = id
                                sentToServer = true
                            })
                        }
                    }

                    // The row stays marked as not sent.
                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        )
    }

    private fun offerNextVideo() {
        val index = videoViewModel.getCurrentIndex()
        if (index < 0 || index >= videoViewModel.getPlaylistSize() - 1) return
        AppUtils.showView(binding.nextText)
        videoViewModel.startTimer()
    }

    private fun cancelNextVideo() {
        videoViewModel.cancelTimer()
        AppUtils.hideView(binding.nextText)
    }

    private fun playNextVideo() {
        if (leaving) return
        val next = videoViewModel.nextVideo()
        val nextId = next.videoId ?: return
        // The same trial check as the video list; the server's signed URL checks the rest.
        if (!isUnlocked(next)) {
            AppUtils.showInfoToast(this, "The next video is not part of your plan")
            return
        }
        val intent = Intent(this, VideoPlayActivity::class.java)
        intent.putExtra("video", next)
        // This player is replaced by the next one once its signed URL arrives.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        AppUtils.openVideoWhenOnline(this, nextId, intent)
    }

    private fun isUnlocked(next: Video): Boolean {
        val trail = GlobalPrefs(this).getString("is_trail")
        if (trail.isNullOrEmpty() || trail == "active") return true
        return next.preview || next.purchased == true
    }

    private fun askBookmarkTitle() {
        val current = video ?: return
        val position = player?.currentPosition ?: startPosition
        val input = EditText(this)
        input.setText("Bookmark at " + AppUtils.formatSeconds((position / 1000).toInt()))
        AlertDialog.Builder(this)
            .setTitle("Add bookmark")
            .setView(input)
            .setPositiveButton("Save") { _, _ ->
                val title = input.text.toString().trim().ifEmpty { "Bookmark" }
                val bookmark = Bookmark2(current, position, title)
                bookmark.subject = subject
                bookmark.chapter = chapter
                submitBookmark(bookmark)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Stores the bookmark locally, then on the server; the server's id is kept with it once the
     * server has it.
     */
    fun submitBookmark(bookmark: Bookmark2) {
        lifecycleScope.launch {
            val rowId = withContext(Dispatchers.IO) { bookmarkViewModel.insertBookmark(bookmark) }
            bookmark.id = rowId.toInt()
            if (isOffline || !AppUtils.isNetworkConnected(this@VideoPlayActivity)) {
                AppUtils.showInfoToast(this@VideoPlayActivity, "Bookmark saved on this device")
                return@launch
            }
            bookmarkViewModel.observeBookmark(bookmark).observe(this@VideoPlayActivity) { resource ->
                onBookmarkSent(bookmark, resource)
            }
        }
    }

    private fun onBookmarkSent(bookmark: Bookmark2, resource: Resource<BookmarkApi>?) {
        val response = resource?.data
        if (response != null && AppUtils.isSuccessStatus(response.status)) {
            bookmark.serverId = response.response.data.bookmark.id
            bookmark.isSent = true
            lifecycleScope.launch(Dispatchers.IO) { bookmarkViewModel.insertBookmark(bookmark) }
            AppUtils.showSuccessToast(this, "Bookmark saved")
        } else {
            AppUtils.showInfoToast(this, response?.response?.statusDescription ?: getString(R.string.error_loading))
        }
    }

    /** The close control and Back: the feedback sheet first when the server asks for feedback. */
    private fun onCloseTapped() {
        if (feedbackRequired && !feedbackAsked && !isOffline) {
            feedbackAsked = true
            player?.pause()
            showFeedbackSheet()
        } else {
            handleMediaControlTap()
        }
    }

    private fun showFeedbackSheet() {
        val sheetBinding = SmileRatingBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(sheetBinding.root)
        // Declining the sheet still leaves the video, as the close control asked.
        sheet.setOnCancelListener { handleMediaControlTap() }
        sheetBinding.button.setOnClickListener {
            val rating = sheetBinding.rating.rating
            if (rating == 0) {
                AppUtils.showInfoToast(this, "Please choose a rating")
                return@setOnClickListener
            }
            videoViewModel.submitFeedback(videoId, rating, sheetBinding.editText.text.toString())
                .observe(this) { resource -> onFeedbackResponse(sheet, resource) }
        }
        sheet.show()
    }

    private fun onFeedbackResponse(sheet: BottomSheetDialog, resource: Resource<BasePojo>?) {
        // Without data the sheet stays open (extractResponseData has shown the error).
        val pojo = AppUtils.extractResponseData(this, resource) ?: return
        if (AppUtils.isSuccessStatus(pojo.status ?: "")) {
            sheet.dismiss()
            showFeedbackThanksFromActivity()
            handleMediaControlTap()
        } else {
            AppUtils.showSnackbar(
                this,
                binding.videoFeedbackRootview,
                pojo.response?.statusDescription ?: getString(R.string.error_loading)
            )
        }
    }

    fun showFeedbackThanksFromActivity() {
        AppUtils.showSuccessToast(this, "Thank you for your feedback!")
    }

    /** Leaves the player. */
    fun handleMediaControlTap() {
        if (leaving) return
        leaving = true
        cancelNextVideo()
        finish()
    }

    companion object {
        private const val KEY_POSITION = "position"
        /** From this share of the video on, it counts as watched. */
        private const val WATCHED_PERCENT = 90
    }
}
