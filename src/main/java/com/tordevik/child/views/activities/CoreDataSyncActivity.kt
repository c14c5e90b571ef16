/*
 * Shows a loading screen that starts SyncService and, after a fixed wait, reports the content as
 * updated. onCreate sets up the full-screen view and preferences, and each onResume calls
 * syncCoreData, which launches a coroutine tied to syncJob. The coroutine switches to the main
 * thread, starts the service, suspends for 15 seconds and then changes the message text and
 * colour. onDestroy cancels syncJob, so a pending update never touches a destroyed view.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.services.SyncService
import app.core.AppUtils
import app.databinding.LottieLoaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoLogger
import app.prefs.GlobalPrefs

class CoreDataSyncActivity : BaseActivity(), AnkoLogger {
    private val binding by lazy { LottieLoaderBinding.inflate(layoutInflater) }
    private lateinit var globalPref: GlobalPrefs
    private val syncJob = Job()

    private fun syncCoreData() {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Inside syncCoreData")
        }
        binding.messageText.text = "Updating Content.."
        CoroutineScope(Dispatchers.IO + syncJob).launch {
            withContext(Dispatchers.Main) {
                startService(SyncService.newIntent(applicationContext))
                // delay suspends rather than blocks, so the main thread stays free. The text
                // changes after 15 s whether or not SyncService has finished, since nothing here
                // waits on the service.
                delay(15000)
                binding.messageText.setTextColor(resources.getColor(R.color.green_700))
                binding.messageText.text = "Content Updated"
                // When the launching intent sets close_on_updated, the screen closes itself once
                // the updated message is shown.
                if (intent.getBooleanExtra("close_on_updated", false)) {
                    onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showErrorToast(this, "Not connected to internet")
            finish()
        }
        if (AppUtils.isSmallScreen()) {
            // Layout params take raw pixels, so the animation is fixed at 320 by 320 px on small
            // screens.
            binding.animationView.layoutParams.height = 320
            binding.animationView.layoutParams.width = 320
        }
        globalPref = GlobalPrefs(this)

    }

    override fun onDestroy() {
        syncJob.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        globalPref.setBoolean("is_syncing", false)
        globalPref.setBoolean("is_syncing", false)
        if (!globalPref.getBoolean("is_syncing"))
            syncCoreData()
        else
            AppUtils.showSnackbar(this, binding.contentLayout, "Data Sync is already in progress")
    }

    companion object

}
