/*
 * Runs a five-page swipeable intro whose button steps through the pages and, on the last one,
 * clears the first-launch flag and opens BottomNavActivity. pageChangeListener keeps the page
 * indicator and the button label in step with the ViewPager, while onNextClicked either advances
 * or navigates. Each onResume starts a coroutine that waits, then enqueues two unique periodic
 * WorkManager jobs that need a network, and onPause cancels it, so the jobs are only scheduled if
 * the screen stays resumed long enough. onCreate must assign the lateinit views and pageImages
 * before the listener or click handler can run.
 */
package com.tordevik.child.views.activities

import app.adapters.FragmentListAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.services.DailySubjectProgressSyncWorkManager
import com.tordevik.child.services.SubscriptionCheckWorkmanager
import app.core.AppUtils
import app.core.PagerTransformer as PageTransformer
import app.databinding.PageIndicatorBinding
import app.ui.fragments.LayoutFragmentA
import app.ui.fragments.LayoutFragmentB
import app.ui.fragments.LayoutFragmentC
import app.ui.fragments.LayoutFragmentD
import app.ui.fragments.LayoutFragmentE
import helpers.ToastHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.WelcomePrefs
import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use hits that same view tree.
     */
    private val binding by lazy { PageIndicatorBinding.inflate(layoutInflater) }
    private lateinit var viewPager: ViewPager2
    private lateinit var nextButton: TextView
    private lateinit var pageImages: IntArray
    private lateinit var preferences: WelcomePrefs
    /**
     * Starts at 0, so the first tap on the last page passes the 15-second check whenever the
     * device has been up longer than that.
     */
    private var lastNavigationTime = 0L
    /**
     * Holds the coroutine from the latest onResume and is null while paused.
     */
    private var backgroundJob: Job? = null

    /**
     * List order is page order, and it is handed to the adapter as is.
     */
    private val pageFragments = ArrayList<Fragment>()

    private var pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pageIndicator.setSelection(position)
            // pageImages is used only for its size (5), so the last index is 4 and only that page
            // shows the get-started label.
            if (position == pageImages.size - 1) {
                nextButton.text = getString(R.string.get_started)
            } else {
                nextButton.text = getString(R.string.next)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Nothing to do here
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Nothing to do here
        }
    }

    private fun makeStatusBarTransparent() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * No bounds check here, so callers compare the result with the page count.
     */
    private fun getNextPageIndex(step: Int): Int {
        return viewPager.currentItem + step
    }

    private fun onNextClicked(view: View) {
        val nextPageIndex = getNextPageIndex(1)
        // On page 3 this gives 4 < 5 and moves on, while on page 4 it gives 5, which is not less
        // than 5, so the tap navigates instead.
        if (nextPageIndex < pageImages.size) {
            viewPager.currentItem = nextPageIndex
        } else {
            // Debounce to prevent rapid clicks
            if (SystemClock.elapsedRealtime() - lastNavigationTime < 15000) {
                return
            }
            // Stamped before navigating so a second tap within 15 seconds is ignored even before
            // finish takes effect.
            lastNavigationTime = SystemClock.elapsedRealtime()
            // Navigate to the main activity
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // The flag is written before the next screen starts, and finish() drops this screen so it
        // is not returned to.
        preferences.setFirstTimeLaunch(false)
        startActivity(Intent(this, BottomNavActivity::class.java))
        finish()
    }

    /**
     * Five fragments, matching the five layout ids in pageImages and setCount(5) on the indicator.
     */
    private fun addPages() {
        pageFragments.add(LayoutFragmentA())
        pageFragments.add(LayoutFragmentB())
        pageFragments.add(LayoutFragmentC())
        pageFragments.add(LayoutFragmentD())
        pageFragments.add(LayoutFragmentE())
    }

    private fun startBackgroundWork(){
        // This runs on every onResume and the coroutine is cancelled in onPause. KEEP makes repeat
        // enqueues of the same unique name leave the existing schedule untouched.
        backgroundJob = GlobalScope.launch {
            ToastHelper.show(this@WelcomeActivity, "Background processing started")

            // Wait before scheduling the periodic work
            delay(90000)

            // The same constraint goes to both requests, so neither job runs without a connected
            // network.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val subcheckworkRequest = PeriodicWorkRequest.Builder(SubscriptionCheckWorkmanager::class.java,
                3, TimeUnit.HOURS)
                .addTag("subcheckwork")
                .setConstraints(constraints)
                .build()

            // The 50-minute interval is above WorkManager's 15-minute minimum, so it is used as
            // given.
            val dailysubprogressworkRequest = PeriodicWorkRequest.Builder(DailySubjectProgressSyncWorkManager::class.java,
                50, TimeUnit.MINUTES)
                .addTag("dailysubprogresswork")
                .setConstraints(constraints)
                .build()

            // Start the work request
            val workManager = WorkManager.getInstance(this@WelcomeActivity.applicationContext)
            workManager.enqueueUniquePeriodicWork("subcheckwork",
                ExistingPeriodicWorkPolicy.KEEP, subcheckworkRequest)

            // If onPause cancels during this pause, only the subscription job is enqueued on this
            // pass.
            delay(5000)

            workManager.enqueueUniquePeriodicWork("dailysubprogresswork",
                ExistingPeriodicWorkPolicy.KEEP, dailysubprogressworkRequest)

            println("Background processing finished")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferences = WelcomePrefs(this)

        AppUtils.setTransparentStatusBar(this)
        AppUtils.setFullscreenOnTablet(window)

        setContentView(binding.root)

        viewPager = findViewById(R.id.viewPager)
        nextButton = findViewById(R.id.button_next)
        // Fixed at 5 and has to be changed together with addPages and pageImages.
        binding.pageIndicator.setCount(5)
        binding.pageIndicator.setRadius(4)

        addPages()

        pageImages = intArrayOf(
            R.layout.fragment_layout_a,
            R.layout.fragment_layout_b,
            R.layout.fragment_layout_c,
            R.layout.fragment_layout_d,
            R.layout.fragment_layout_e
        )

        // Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which statusBarColor needs in order to take
        // effect.
        makeStatusBarTransparent()

        viewPager.adapter = FragmentListAdapter(supportFragmentManager, lifecycle,
            pageFragments)

        viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewPager.setPageTransformer(PageTransformer())

        nextButton.setOnClickListener { onNextClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        startBackgroundWork()
    }

    override fun onPause() {
        // Cancelling during the 90-second delay means nothing is enqueued, and the next resume
        // starts the full wait again.
        backgroundJob?.cancel()
        backgroundJob = null
        super.onPause()
    }

    /**
     * The empty override makes system back do nothing, so navigateToMain is the only way out of
     * this screen.
     */
    override fun onBackPressed() {
        // Do nothing to disable the back button
    }
}
