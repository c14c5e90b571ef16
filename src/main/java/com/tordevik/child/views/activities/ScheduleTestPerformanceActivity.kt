/*
 * Shows the per-question review of a finished scheduled test, read from the "testReview" intent
 * extra. Each entry in scheduleTestDetails gets a tab and a page, both driven by the same list. A
 * coroutine hides the progress bar after a fixed delay, and onDestroy cancels it if it is still
 * running. The next button moves one page forward and is hidden on the last tab.
 */
package com.tordevik.child.views.activities

import app.adapters.TestPreviewPagerAdapter
import android.os.Bundle
import android.util.Log
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.testreview.TestReview
import com.google.android.material.tabs.TabLayout
import app.core.hideView
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.showView
import databinding.ActivityScheduleTestPerformanceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleTestPerformanceActivity : BaseActivity() {

    private val binding by lazy { ActivityScheduleTestPerformanceBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate and read in onDestroy.
     */
    private lateinit var job: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)

        setContentView(binding.root)

        Log.d("ScheduleTestPerformance","We are in the solutions")

        val testReview = intent.getSerializableExtra("testReview") as TestReview

        // The size of this list sets the number of tabs, pages and the last-tab check.
        val ar = testReview.response.data.scheduleTestDetails

        // Hide the progress bar after a short delay
        job = CoroutineScope(Dispatchers.IO).launch {
            // The wait is a fixed 4000 ms, not tied to page loading. The view is then changed on
            // Main because views may only be touched on the UI thread.
            delay(4000)
            withContext(Dispatchers.Main){
                binding.solutionProgressBar.hideView()
            }
        }

        // For example, 3 entries give tabs "TAB 1", "TAB 2" and "TAB 3".
        repeat(ar.size) {
            binding.scheduledTestTabLayout.addTab(binding.scheduledTestTabLayout.newTab().setText("TAB ${it+1}"))
        }

        binding.scheduledTestTabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The page count passed here is the number of tabs just added, which equals ar.size.
        val adapter = TestPreviewPagerAdapter(supportFragmentManager, binding.scheduledTestTabLayout.tabCount, ar.toMutableList())
        binding.scheduledTestViewPager.adapter = adapter
        // Setting the limit to the tab count keeps every page alive instead of recreating pages
        // during swipes.
        binding.scheduledTestViewPager.offscreenPageLimit = binding.scheduledTestTabLayout.tabCount
        binding.scheduledTestTabLayout.setupWithViewPager(binding.scheduledTestViewPager)

        binding.scheduledTestTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.scheduledTestViewPager.currentItem = tab.position
                Log.d("ScheduleTestPerformance", "onTabSelected: ${tab.position}")
                // The last index is ar.size - 1. With 3 entries, position 2 hides the button and
                // positions 0 and 1 show it.
                if (tab.position == (ar.size - 1)){
                    binding.scheduledTestQuestionNextFab.hideView()
                } else {
                    binding.scheduledTestQuestionNextFab.showView()
                }
            }
        })


        binding.scheduledTestQuestionNextFab.setOnClickListener {
            // The animated move to the next page fires onTabSelected, which updates the button's
            // visibility.
            binding.scheduledTestViewPager.setCurrentItem(binding.scheduledTestViewPager.currentItem + 1, true)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // After 4 s the job has already completed, so it is cancelled only while the delay is
        // still pending.
        if (job.isActive){
            job.cancel()
        }
    }

    companion object

}
