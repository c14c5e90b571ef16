/*
 * Shows a low-battery notice. onCreate reads the charge once and appends it to the localized
 * label, and the button finishes the activity, so the shown percentage never refreshes while the
 * screen stays open.
 */
package com.tordevik.child.views.activities

import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import app.core.AppUtils
import app.databinding.LottieButtonBinding
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

class BatteryLowActivity : BaseActivity() {

    // === UI ===
    private val binding: LottieButtonBinding by lazy { LottieButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percent, so a reading of
        // 15 ends the label with " 15%".
        val batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.label.text = "${resources.getString(R.string.low_battery_low_battery)} $batLevel%"
        binding.actionButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) = finish()
}
