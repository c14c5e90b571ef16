package com.tordevik.child.views.activities

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.corner.TordevikCorner
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import app.core.AppUtils
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer

class CornerVideoActivity : BaseActivity() {
    private var player: SimpleExoPlayer? = null

    private lateinit var playerView: PlayerView

    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private var videoUrl = ""

    /**
     * "exoplayer-codelab" is the user agent passed to the HTTP data source factory when building the source for the single
     * video URL.
     */
    private fun createMediaSource2(uri: Uri): MediaSource {
        // Create a data source factory.
        val dataSourceFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory("exoplayer-codelab")
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        @Suppress("DEPRECATION")
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * This reuses the window, position and play state saved by releasePlayer, so playback resumes
     * where it stopped.
     */
    private fun initializePlayer() {
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        player = exoPlayer
        playerView.player = exoPlayer
        exoPlayer.setPlayWhenReady(playWhenReady)
        exoPlayer.seekTo(currentWindow, playbackPosition)
        val uri = Uri.parse(videoUrl)
        val mediaSource = createMediaSource2(uri)
        exoPlayer.prepare(mediaSource, false, false)
    }

    private fun releasePlayer() {
        player?.let {
            // These values are read before release() so that the next initializePlayer can restore
            // them.
            playbackPosition = it.contentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // This is cleared so that onResume's null check builds a fresh player.
        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_exo_player_embedded)
        // The cast throws if the "type" extra is missing or is not an TordevikCorner.
        val corner = intent.getSerializableExtra("type") as TordevikCorner

        // Only the first video content is played. With no contents the URL is an empty string.
        videoUrl = corner.videoContents?.firstOrNull()?.url ?: ""
        playerView = findViewById(R.id.video_view)
    }

    override fun onStart() {
        super.onStart()
        // The player is created in onStart and released in onStop when Util.SDK_INT > 23. Otherwise
        // onResume and onPause do it, so each creation pairs with exactly one release.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // The null check covers a player released while onStart did not recreate it.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }
}
