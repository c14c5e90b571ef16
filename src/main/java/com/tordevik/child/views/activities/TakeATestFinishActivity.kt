/*
 * Hosts the screen shown after a test. It adds ScheduleTestFragment when the intent carries "id"
 * and TestAnalyticsFragment when it carries "analytics", passing each the same string as its
 * argument. Back navigation closes the activity at one back-stack entry and pops when there are
 * more.
 */
package com.tordevik.child.views.activities

import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.FragmentHelper
import app.ui.fragments.ScheduleTestFragment
import app.ui.fragments.TestAnalyticsFragment

import android.os.Bundle

import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

class TakeATestFinishActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setFullscreenOnTablet()
        this.setTransparentStatusBar()
        setContentView(R.layout.activity_take_a_test_finish)

        // A missing intent or missing extra yields null, and the schedule fragment is then
        // skipped.
        val id: String? = intent?.extras?.getString("id")
        if (id != null) {
            val args = Bundle().apply {
                putString("id", id)
            }
            FragmentHelper.INSTANCE.addFragmentOnce(
                ScheduleTestFragment.newInstance().apply { arguments = args },
                supportFragmentManager,
                R.id.container
            )
        }

        val analytics: String? = intent?.extras?.getString("analytics")
        if (analytics != null) {
            val args = Bundle().apply {
                putString("analytics", analytics)
            }
            // When both extras are present, both fragments go into the same container, the
            // schedule one first.
            FragmentHelper.INSTANCE.addFragmentOnce(
                TestAnalyticsFragment.newInstance().apply { arguments = args },
                supportFragmentManager,
                R.id.container
            )
        }
    }

    override fun onBackPressed() {
        val manager = supportFragmentManager
        val size = manager.backStackEntryCount
        // With exactly one entry the activity finishes instead of popping it; with none, the
        // default back handling runs.
        if (size == 1) {
            this.finish()
        } else if (size > 1) {
            manager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
