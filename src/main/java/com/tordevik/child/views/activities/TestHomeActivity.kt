/*
 * Hosts the test list screen for one chapter. It turns the int chapter id from the intent into the
 * server's chapter id through the view model and hands that id to a TestMasterFragment placed in
 * the navigation host. Back presses walk the fragment back stack, and the last entry finishes the
 * activity.
 */
package com.tordevik.child.views.activities

import android.os.Bundle

import app.core.FragmentHelper
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.viewmodel.CourseCoreDataViewModel
import app.ui.fragments.TestMasterFragment

import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class TestHomeActivity : BaseActivity() {

    private val viewModel: CourseCoreDataViewModel by viewModel()
    private lateinit var chapterId: String

    /**
     * With exactly one entry left, finishing avoids popping to an empty container; with none,
     * default back handling applies.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        if (count == 1) {
            finish()
        } else if (count > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFullscreenOnTablet()
        setTransparentStatusBar()
        setContentView(R.layout.tests_home_scr)

        val intExtra = this.intent.getIntExtra("chapterID", 0)
        val c = this.viewModel.getChapterServerId(intExtra)
        // The string returned by getChapterServerId is what the fragment receives under "chapterID".
        chapterId = c!!

        val testMasterFragment = TestMasterFragment.createInstance()
        val bundle = Bundle()
        bundle.putString("chapterID", chapterId)
        testMasterFragment.arguments = bundle
        FragmentHelper.INSTANCE.addFragmentOnce(testMasterFragment, supportFragmentManager, R.id.nav_host_fragment)
    }
}
