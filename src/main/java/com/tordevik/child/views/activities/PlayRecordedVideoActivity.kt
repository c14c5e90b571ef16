/*
 * Plays an HLS stream, given by the launching intent's URL, in an ExoPlayer whose segments load
 * through AuthDataSource, inside a window marked secure. initializePlayer builds the track
 * selector, load control and player, then seeks to the stored window and position before preparing
 * the source. releasePlayer and updateStartPosition copy the player's window, position and play
 * flag back into fields, which the saved-instance bundle keeps across recreation. A separate
 * preference file carries the last position and URL from onStop to the next onResume. Player state
 * changes drive the timebar and overlay buttons.
 */
package com.tordevik.child.views.activities

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tordevik.child.MyApplication
import com.tordevik.child.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import app.databinding.PlayerViewBinding
import dialogs.TrackSelectionDialog
import app.core.AppUtils
import app.core.AuthDataSource

class PlayRecordedVideoActivity : AppCompatActivity() {
    private lateinit var playerView: PlayerView
    /**
     * Null between releasePlayer and the next initializePlayer; onResume uses null as the signal
     * to rebuild.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Together with playbackPosition, filled from the saved bundle or by releasePlayer and
     * updateStartPosition, then passed to seekTo in initializePlayer; both start at 0.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var trackSelector: com.google.android.exoplayer2.trackselection.DefaultTrackSelector? = null
    private var trackSelectorParameters: com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters? = null
    private var settingsShowing = false
    /**
     * Built at the start of initializePlayer; the player is only created inside its let block.
     */
    private var renderersFactory: DefaultBandwidthMeter? = null
    /** Shared Preferences to save last played value **/
    private lateinit var resumeSharedPref: android.content.SharedPreferences
    /**
     * Assigned only in onStop, and onDestroy uses it, so onStop must have run before onDestroy or
     * the lateinit access throws.
     */
    private lateinit var resumePrefEditor: android.content.SharedPreferences.Editor

    private val binding: PlayerViewBinding by lazy { PlayerViewBinding.inflate(layoutInflater) }
    private var autoPlay = true
    private var liveVideoUrl = ""
    /**
     * With the 50_000 maximum in initializePlayer, the load control keeps 15 to 50 seconds
     * buffered, starts playing after 2.5 s, and after a rebuffer waits for 5 s.
     */
    private val minBufferMs: Int = 15000
    private val bufferForPlaybackMs: Int = 2500
    private val bufferForPlaybackAfterRebufferMs: Int = 5000
    /**
     * One file name shared by the read in onResume, the write in onStop and the clear in
     * onDestroy.
     */
    private var resumePrefName = "VideoResume"

    private fun createMediaSource(uri: Uri): com.google.android.exoplayer2.source.MediaSource {
        /** Create a media source using the supplied URI */
        return HlsMediaSource.Factory(DataSource.Factory { AuthDataSource(this) })
            .createMediaSource(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        // The !! throws if the intent carries no "live_video_url" extra, so every launch must
        // supply it.
        liveVideoUrl = intent.getStringExtra("live_video_url")!!
        playerView = findViewById(R.id.recorded_video_view)
        playerView.hideController()
        playerView.controllerAutoShow = false

        binding.controlButton.setOnClickListener {
            onBackPressed()
        }

        // The back and track buttons take the controller's visibility, so they hide and show with
        // it.
        playerView.setControllerVisibilityListener { visibility: Int ->
            binding.controlButton.visibility = visibility
            binding.switchButton.visibility = visibility
        }
        val controlView = playerView.findViewById<View>(R.id.exo_controller) as PlayerControlView
        val fullScreenIcon = controlView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        controlView.show()

        // Must run before initializePlayer so the restored parameters, window and position are the
        // ones applied.
        getDataFromSavedInstance(savedInstanceState)

        initializePlayer()

        binding.switchButton.setOnClickListener {
            settingsShowing = true
            // settingsShowing stays true until the dialog's dismiss callback runs
            // onSettingsDismissed, which reapplies the immersive flags.
            TrackSelectionDialog.createForTrackSelector(trackSelector) { onSettingsDismissed(it) }
                .show(supportFragmentManager, null)
        }

        AppUtils.hideView(fullScreenIcon)
        val createDataSourceFactory = DataSource.Factory { AuthDataSource(this) }
    }

    private fun getDataFromSavedInstance(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            Log.d("mira", "getDataFromSavedInstance: is not null")
            // A restored value here survives the ?: in initializePlayer instead of a freshly built
            // default.
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters")
            autoPlay = savedInstanceState.getBoolean("auto_play")
            currentWindow = savedInstanceState.getInt("window")
            playbackPosition = savedInstanceState.getLong("position")
        } else {
            Log.d("mira", "getDataFromSavedInstance: is null")
        }
    }

    private fun onSettingsDismissed(dialogInterface: DialogInterface) {
        settingsShowing = false
        hideSystemUi()
    }

    private fun hideSystemUi() {
        playerView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    private fun initializePlayer() {
        renderersFactory = DefaultBandwidthMeter.Builder(this).build()

        val trackSelectorBuilder = com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder(this)
        // Tunneling is applied only when the extra is set and Util.SDK_INT is at least 21.
        val tunneling = intent.getBooleanExtra("tunneling", false)
        // Even when requested, tunneling is turned on only if an audio session id can be
        // generated.
        if (Util.SDK_INT >= 21
            && tunneling
        ) {
            trackSelectorBuilder.setTunnelingEnabled(
                C.generateAudioSessionIdV21(this) != C.AUDIO_SESSION_ID_UNSET
            )
        }

        trackSelectorParameters = trackSelectorParameters ?: trackSelectorBuilder.build()
        val trackSelectionFactory = com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory()
        val decoderMode = intent.getBooleanExtra(
            "prefer_extension_decoders",
            false
        )
        val application = application
        // The cast throws unless the application object is a MyApplication.
        val appRenderersFactory = (application as MyApplication).buildRenderersFactory(
            decoderMode
        )
        trackSelector =
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this, trackSelectionFactory)
        trackSelector!!.setParameters(trackSelectorParameters!!)

        val defaultLoadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minBufferMs,
                50_000,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs
            ).build()

        player = renderersFactory?.let {
            SimpleExoPlayer.Builder(this, appRenderersFactory!!)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(defaultLoadControl)
                .setBandwidthMeter(it)
                .build()
        }

        playerView.setPlayer(player)
        // autoPlay is true on a fresh start, or whatever play flag was saved before release or
        // recreation.
        player!!.setPlayWhenReady(autoPlay)

        Log.d("mira", "current window: $currentWindow, position: $playbackPosition")
        // On a fresh start this is window 0 at 0 ms; after a restore it is the saved pair.
        player!!.seekTo(
            currentWindow,
            playbackPosition
        )

        player?.addListener(PlayerEventListener())
        player?.addAnalyticsListener(EventLogger(trackSelector))

        val uri = Uri.parse(liveVideoUrl)
        val mediaSource = createMediaSource(uri)
        // resetPosition false keeps the seek done above; for example, a saved position of 30000 ms
        // starts playback at 30 s instead of the start.
        player!!.prepare(mediaSource, false, false)

    }

    /**
     * Copies the position, window and autoPlay before release so the next initializePlayer can resume
     * from them.
     */
    private fun releasePlayer() {
        // Does nothing when there is no player, so a second call in the same cycle is harmless.
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            autoPlay = player!!.playWhenReady
            player!!.release()
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // This pairs with onPause and onStop. At Util.SDK_INT <= 23 the player is released in onPause and
        // rebuilt here; above that it is released in onStop, and the null check rebuilds it.
        if (player == null) {
            initializePlayer()
        }
        val isUsbConnected = AppUtils.isUsbConnected(applicationContext)
        // Playback is paused and the dialog cannot be cancelled; its only button finishes the
        // activity.
        if (isUsbConnected) {
            player?.setPlayWhenReady(false)
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("ALERT")
            dialog.setCancelable(false)
            dialog.setMessage("Disconnect USB to watch video")
            dialog.setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                finish()
            }
            dialog.show()
        }
        resumeSharedPref =
            getSharedPreferences(resumePrefName, Context.MODE_PRIVATE)
        val resumePos = resumeSharedPref.getLong("lastPos", 0)
        // Seeks only for a non-zero position saved for this same URL, and this overrides the seek
        // in initializePlayer: if onStop stored 42000 ms for this URL, playback resumes at 42 s.
        if (resumePos != 0L && resumeSharedPref.getString("lastUrl", null) == liveVideoUrl) {
            player?.seekTo(resumePos)
        }
    }

    override fun onPause() {
        super.onPause()
        // At these SDK levels the player is released here and rebuilt in onResume.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("mira", "onSaveInstanceState is called")
        // Refreshes the fields from the live track selector and player first, so the bundle holds
        // current values.
        updateTrackSelectorParameters()
        updateStartPosition()
        outState.putParcelable("track_selector_parameters", trackSelectorParameters)
        outState.putBoolean("auto_play", autoPlay)
        outState.putInt("window", currentWindow)
        outState.putLong("position", playbackPosition)
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
        // Position comes from the player attached to the view, or 0 when none is attached.
        val currentPlayer = playerView.getPlayer()
        val timeWhenStopped =
            if (currentPlayer != null) currentPlayer.currentPosition else 0L
        resumePrefEditor =
            getSharedPreferences(resumePrefName, Context.MODE_PRIVATE).edit()
        resumePrefEditor.putLong("lastPos", timeWhenStopped)
        resumePrefEditor.putString("lastUrl", liveVideoUrl)
        resumePrefEditor.apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the editor removes every key in the resume file, including lastPos and lastUrl
        // written in onStop.
        resumePrefEditor.clear()
        resumePrefEditor.apply()
    }

    private fun showOverlayButtons() {
        var button: Button = binding.switchButton
        AppUtils.showView(button)
        var backButton: ImageButton = binding.controlButton
        AppUtils.showView(backButton)

    }

    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector!!.parameters
        }
    }

    private fun updateStartPosition() {
        if (player != null) {
            autoPlay = player!!.playWhenReady
            currentWindow = player!!.currentWindowIndex
            // contentPosition is clamped so a negative value is saved as 0.
            playbackPosition = Math.max(
                0L,
                player!!.contentPosition
            )
        }
    }

    private inner class PlayerEventListener :
        Player.EventListener {
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            // These are ExoPlayer's buffering, ready and ended states: the timebar shows while
            // buffering, hides once ready, and at the end the overlay buttons are shown.
            when (playbackState) {
                2 -> {
                    binding.timebar.visibility = View.VISIBLE
                }

                3 -> {
                    binding.timebar.visibility = View.INVISIBLE
                }

                4 -> {
                    showOverlayButtons()
                }

                else -> {}
            }
        }


        override fun onPlayerError(e: ExoPlaybackException) {
            // Hides the timebar and shows the exception message in a snackbar on the control root.
            binding.timebar.visibility = View.INVISIBLE
            AppUtils.showSnackbar(
                this@PlayRecordedVideoActivity,
                binding.controlRoot, "${e.message}"
            )
        }
    }

    companion object
}
