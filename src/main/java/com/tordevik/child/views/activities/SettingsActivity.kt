package com.tordevik.child.views.activities

import android.os.Bundle
import android.view.View
import app.core.AppUtils
import app.ui.fragments.SettingsFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

/**
 * The drawer's "Settings" entry: hosts SettingsFragment (about, language, data sync).
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.settingsBack).setOnClickListener { onBackPressed() }
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.settingsContainer, SettingsFragment())
                .commit()
        }
    }
}
