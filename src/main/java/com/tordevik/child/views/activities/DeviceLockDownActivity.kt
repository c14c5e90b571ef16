/*
 * Holds a full-screen animation screen that closes when a broadcast with the action
 * "my.action.string" arrives. onCreate plays the animation, loads GlobalPrefs and registers
 * lockDownReceiver, whose onReceive finishes the activity. While the "device_lock_down" preference
 * is true, onBackPressed does nothing, which leaves the broadcast as this class's own way to close
 * the screen.
 */
package com.tordevik.child.views.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.tordevik.child.helpers.kioskutils.BaseActivity
import app.core.AppUtils
import app.databinding.LottieLayoutBinding
import app.prefs.GlobalPrefs

class DeviceLockDownActivity : BaseActivity() {
    private val binding by lazy { LottieLayoutBinding.inflate(layoutInflater) }
    private lateinit var globalPref: GlobalPrefs


    override fun onBackPressed() {
        // globalPref is set in onCreate, which runs before any back press can reach this method.
        if (!globalPref.getBoolean("device_lock_down"))
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        binding.lottieView.playAnimation()

        globalPref = GlobalPrefs(this)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app (the flag takes effect
        // from API 33; older releases take only senders holding the app's signature permission).
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(
            lockDownReceiver,
            IntentFilter("my.action.string"),
            Context.RECEIVER_NOT_EXPORTED
        ) else registerReceiver(lockDownReceiver, IntentFilter("my.action.string"), "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate registers
     * it.
     */
    private var lockDownReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            Log.i("Receiver", "Broadcast received: $action")
            if (action.equals("my.action.string")) {
                // The boolean extra is only logged; any matching broadcast finishes the screen
                // whatever its value.
                val value = intent?.extras?.getBoolean("extra")
                Log.i("Receiver", "Broadcast received: $value")
                finish()
            }
        }
    }



}
