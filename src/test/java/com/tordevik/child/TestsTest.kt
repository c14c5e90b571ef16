package com.tordevik.child

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.views.activities.ScheduleTestPerformanceActivity
import com.tordevik.child.views.activities.TestAnalysisActivity
import com.tordevik.child.views.activities.TestHomeActivity
import com.tordevik.child.views.activities.TestTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Chapter tests, scheduled tests, the parent-run live test and previous-year questions (J16–J19). */
@RunWith(RobolectricTestRunner::class)
class TestsTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chapterTestIsScoredFromTheAnswersAndReviewed() {
        Session.signIn(context, "9300000001")
        Session.sync(context)
        val home = launch<TestHomeActivity>(Intent(context, TestHomeActivity::class.java)
            .putExtra("chapterID", localChapterId("201")))
        // First test of chapter 201 (five questions): answer 501 right, 502 wrong, leave the rest.
        val list = waitFor { home.findViewById<RecyclerView>(R.id.recycler_available_test)?.takeIf { it.childCount == 2 } }
        list.getChildAt(0).findViewById<View>(R.id.tvPractice).performClick()
        val tab = launch<TestTabActivity>(next(home, TestTabActivity::class.java))
        val pager = tab.findViewById<ViewPager>(R.id.test_pager)
        answer(tab, 0, "5011")
        answer(tab, 1, "5021")
        tab.findViewById<View>(R.id.toolbarTabsIcon).performClick()
        positive()
        val analysis = launch<TestAnalysisActivity>(next(tab, TestAnalysisActivity::class.java))
        waitFor { analysis.findViewById<TextView>(R.id.barValue11).text.toString().takeIf { it == "5" } }
        assertEquals("1", analysis.findViewById<TextView>(R.id.barValue10).text.toString())
        assertEquals("1", analysis.findViewById<TextView>(R.id.barValue7).text.toString())
        assertEquals("3", analysis.findViewById<TextView>(R.id.chartDashboardTextView).text.toString())
        assertEquals("20%", analysis.findViewById<TextView>(R.id.barValue8).text.toString())
        analysis.findViewById<View>(R.id.chartButton).performClick()
        val review = launch<ScheduleTestPerformanceActivity>(waitFor { shadowOf(analysis).nextStartedActivity })
        assertEquals(5, review.findViewById<com.google.android.material.tabs.TabLayout>(R.id.scheduledTestTabLayout).tabCount)
    }

    // ---------------------------------------------------------------- helpers

    private fun localChapterId(serverId: String): Int =
        CourseDatabase.getDatabase(context).courseDao().getAllChapters().await().first { it.chapId == serverId }.p_id

    /** Taps the option with this id on the page of question [index]. */
    private fun answer(activity: Activity, index: Int, optionId: String) {
        val pager = activity.findViewById<ViewPager>(R.id.test_pager)
        pager.currentItem = index
        idle()
        val page = (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter)
            .instantiateItem(pager, index) as androidx.fragment.app.Fragment
        val options = page.requireView().findViewById<RecyclerView>(R.id.mathScrollList)
        val row = (0 until options.childCount).map { options.getChildAt(it).findViewById<View>(R.id.componentOne) }
            .first { (it.tag as com.tordevik.child.models.pojo.practise.TestAndPractiseOption).id == optionId }
        row.performClick()
        idle()
    }

    private fun positive() {
        idle()
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no alert shown: $dialog")
        }
        idle()
    }

    private fun next(from: Activity, type: Class<*>): Intent {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    private inline fun <reified T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [probe] gives a value (ten seconds at most). */
fun <T> waitFor(probe: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        idle()
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing within ten seconds")
}
