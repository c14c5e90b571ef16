/*
 * Robolectric tests that drive the student app's chapter tests, scheduled tests, the live test
 * sent from a parent's connection and previous-year questions, from the screen that opens each one
 * to its results. Each test signs in its own mobile number, then walks from screen to screen.
 * `next` takes the intent the current activity started, checks its class, and `launch` builds the
 * activity from it. Views fill asynchronously, so `waitFor` polls the main looper until a probe
 * gives a value, while `settle` just runs the looper for a while when the expected outcome is that
 * nothing happens. The top-level helpers keep no state of their own; they work on whatever
 * activities and dialogs Robolectric's shadows currently hold.
 */
package com.tordevik.child

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.AppUtils
import app.core.NavigationDrawerFactory
import app.core.SocketManager
import com.google.android.material.tabs.TabLayout
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.pojo.practise.TestAndPractiseOption
import com.tordevik.child.services.SocketNotificationService
import com.tordevik.child.views.activities.ChapterMenuActivity
import com.tordevik.child.views.activities.NetworkErrorActivity
import com.tordevik.child.views.activities.PreviousYearQtnActivity
import com.tordevik.child.views.activities.QRStudentCodeActivity
import com.tordevik.child.views.activities.ScheduleListActivity
import com.tordevik.child.views.activities.ScheduleTestHomeActivity
import com.tordevik.child.views.activities.ScheduleTestPerformanceActivity
import com.tordevik.child.views.activities.ScheduleTestStatsActivity
import com.tordevik.child.views.activities.TakeATestFinishActivity
import com.tordevik.child.views.activities.TakeATestHomeActivity
import com.tordevik.child.views.activities.TestAnalysisActivity
import com.tordevik.child.views.activities.TestHomeActivity
import com.tordevik.child.views.activities.TestTabActivity
import io.socket.client.IO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Chapter tests, scheduled tests, the parent-run live test and previous-year questions. */
@RunWith(RobolectricTestRunner::class)
class TestsTest : AppTest() {

    /**
     * The Robolectric application, used to build intents, read strings and get system services.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The expected figures follow from the answers given: five questions, one right, one wrong and
     * three unanswered, with 1 of 5 right giving 20%.
     */
    @Test
    fun chapterTestIsScoredFromTheAnswersAndReviewed() {
        // First test of chapter 201 (five questions): 501 right, 502 wrong, the rest unanswered.
        val tab = launch<TestTabActivity>(firstTestOfChapter201("9300000001"))
        // Only the first two questions get an option, so the last three stay unanswered.
        submit(tab, "5011", "5021")
        val analysis = launch<TestAnalysisActivity>(next(tab, TestAnalysisActivity::class.java))
        // The total is awaited because results arrive after launch; the other values are read once
        // it shows.
        waitFor { analysis.findViewById<TextView>(R.id.barValue11).text.toString().takeIf { it == "5" } }
        assertEquals("1", text(analysis, R.id.barValue10))
        assertEquals("1", text(analysis, R.id.barValue7))
        assertEquals("3", text(analysis, R.id.chartDashboardTextView))
        assertEquals("20%", text(analysis, R.id.barValue8))
        analysis.findViewById<View>(R.id.chartButton).performClick()
        val review = launch<ScheduleTestPerformanceActivity>(next(analysis, ScheduleTestPerformanceActivity::class.java))
        // The review screen has one tab per question, hence five.
        assertEquals(5, review.findViewById<TabLayout>(R.id.scheduledTestTabLayout).tabCount)
    }

    /** A test whose screen turns mid-way keeps its question pages, and is submitted and scored. */
    @Test
    fun testScreenTurnedMidwayIsStillSubmitted() {
        // The controller is built directly rather than through `launch` so that it can be
        // recreated, which destroys the activity and builds a new one as a configuration change
        // does.
        val screen = Robolectric.buildActivity(TestTabActivity::class.java, firstTestOfChapter201("9300000009")).setup()
        idle()
        screen.recreate()
        idle()
        // After `recreate`, `screen.get()` returns the new instance, so the answers go to the
        // rebuilt pages.
        submit(screen.get(), "5011", "5021")
        // Passing needs only the analysis screen to be started; no score is checked here.
        launch<TestAnalysisActivity>(next(screen.get(), TestAnalysisActivity::class.java))
    }

    @Test
    fun testOfAnUnpaidChapterStaysLocked() {
        signedIn("9300000002")
        val home = launch<TestHomeActivity>(module("202", TEST, TestHomeActivity::class.java))
        // The safe call and the row count keep polling until the list exists and has its single
        // row.
        val list = waitFor { home.findViewById<RecyclerView>(R.id.recycler_available_test)?.takeIf { it.childCount == 1 } }
        list.getChildAt(0).findViewById<View>(R.id.tvPractice).performClick()
        waitFor { shownDialogTexts().takeIf { "Subscribe to unlock this test" in it } }
        // `nextStartedActivity` gives null when nothing was started, so the locked test opened no
        // screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun scheduledTestFromTheDrawerIsScoredAndItsStatsShown() {
        signedIn("9300000003")
        // The test goes in through the drawer: it picks the item whose name matches the
        // `home_test` string and launches that item's intent.
        val tests = NavigationDrawerFactory.buildNavigationItems(context, false)
            .first { it.name == context.getString(R.string.home_test) }
        val list = launch<ScheduleListActivity>(tests.intent)
        // 701 is open now (four questions), 702 opens tomorrow.
        val rows = waitFor { list.findViewById<RecyclerView>(R.id.scheduleListRecycler).takeIf { it.childCount == 2 } }
        rows.getChildAt(0).performClick()
        val home = launch<ScheduleTestHomeActivity>(next(list, ScheduleTestHomeActivity::class.java))
        home.findViewById<View>(R.id.scheduleTestButton).performClick()
        val tab = launch<TestTabActivity>(next(home, TestTabActivity::class.java))
        // Two answers out of four questions give one right, one wrong and two unanswered, so
        // accuracy is 1 of 4 = 25%.
        submit(tab, "5011", "5031")
        val stats = launch<ScheduleTestStatsActivity>(next(tab, ScheduleTestStatsActivity::class.java))
        // The total is awaited first; the other lines are then read directly.
        waitFor { text(stats, R.id.scheduleStatsTotal).takeIf { it == "Total questions: 4" } }
        assertEquals("Correct: 1", text(stats, R.id.scheduleStatsCorrect))
        assertEquals("Incorrect: 1", text(stats, R.id.scheduleStatsIncorrect))
        assertEquals("Unanswered: 2", text(stats, R.id.scheduleStatsUnanswered))
        assertEquals("Accuracy: 25%", text(stats, R.id.scheduleStatsAccuracy))
        stats.findViewById<View>(R.id.scheduleStatsReviewButton).performClick()
        val review = launch<ScheduleTestPerformanceActivity>(next(stats, ScheduleTestPerformanceActivity::class.java))
        // One review tab per question, so four.
        assertEquals(4, review.findViewById<TabLayout>(R.id.scheduledTestTabLayout).tabCount)
    }

    @Test
    fun scheduledTestOpensOnlyInItsWindowAndOnlyOnce() {
        signedIn("9300000004")
        val list = launch<ScheduleListActivity>(Intent(context, ScheduleListActivity::class.java))
        val rows = waitFor { list.findViewById<RecyclerView>(R.id.scheduleListRecycler).takeIf { it.childCount == 2 } }
        // 702 has not begun: the server refuses the attempt and no test screen opens.
        rows.getChildAt(1).performClick()
        val later = launch<ScheduleTestHomeActivity>(next(list, ScheduleTestHomeActivity::class.java))
        later.findViewById<View>(R.id.scheduleTestButton).performClick()
        // `waitFor` cannot wait for something not to happen, so the looper runs for about two
        // seconds before the check.
        settle()
        assertNull(shadowOf(later).nextStartedActivity)
        // 701, once submitted, is listed as attempted and opens its statistics instead.
        rows.getChildAt(0).performClick()
        val open = launch<ScheduleTestHomeActivity>(next(list, ScheduleTestHomeActivity::class.java))
        open.findViewById<View>(R.id.scheduleTestButton).performClick()
        val tab = launch<TestTabActivity>(next(open, TestTabActivity::class.java))
        // With no option ids, the test is submitted with every question unanswered.
        submit(tab)
        // This only checks that the statistics screen was started; it consumes the intent without
        // launching it.
        next(tab, ScheduleTestStatsActivity::class.java)
        // A fresh list screen is launched so that its rows are built again after the attempt.
        val again = launch<ScheduleListActivity>(Intent(context, ScheduleListActivity::class.java))
        val attempted = waitFor { again.findViewById<RecyclerView>(R.id.scheduleListRecycler).takeIf { it.childCount == 2 } }
        attempted.getChildAt(0).performClick()
        val done = launch<ScheduleTestHomeActivity>(next(again, ScheduleTestHomeActivity::class.java))
        done.findViewById<View>(R.id.scheduleTestButton).performClick()
        // The same button now starts the statistics screen instead of a test screen.
        next(done, ScheduleTestStatsActivity::class.java)
    }

    @Test
    fun liveTestSentByAParentIsTakenAndScoredForBoth() {
        signedIn("9300000005")
        // The student shows the QR code of their id; the parent's app connects with it.
        val qr = launch<QRStudentCodeActivity>(Intent(context, QRStudentCodeActivity::class.java))
        // The socket callback runs on the client's own thread, so results pass through a blocking
        // queue that the test thread polls.
        val results = LinkedBlockingQueue<JSONObject>()
        // A connection of its own (forceNew): the parent's app is another device, not the app's socket.
        val parent = IO.socket("${Backend.start()}/test_by_parent?parent_of=${AppUtils.getStoredUserValue(context)}",
            IO.Options().apply { forceNew = true })
        parent.on("testResult") { results.add(it[0] as JSONObject) }
        parent.connect()
        // Creating and starting the notification service is what connects the app's own socket
        // here.
        Robolectric.buildService(SocketNotificationService::class.java).create().startCommand(0, 1)
        // `takeIf { it }` turns false into null so that `waitFor` keeps polling until both sockets
        // report connected.
        waitFor { (parent.connected() && SocketManager.getSocket().connected()).takeIf { it } }
        parent.emit("testByParent", JSONObject())
        val request = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Live Test Request!", request.findViewById<TextView>(R.id.popupMessage).text.toString())
        request.findViewById<View>(R.id.buttonPositive).performClick()
        // The live test is started from the QR screen, the activity in front when the request
        // arrived.
        val live = launch<TakeATestHomeActivity>(next(qr, TakeATestHomeActivity::class.java))
        // Five questions come one after another; the first three answered right, the last two wrong.
        val recycler = live.findViewById<RecyclerView>(R.id.detailScrollRecyclerView)
        // Each new question is detected by the list getting a different adapter that has rows, so
        // `shown` keeps the previous adapter.
        var shown: RecyclerView.Adapter<*>? = null
        for (i in 0 until 5) {
            shown = waitFor { recycler.adapter?.takeIf { it !== shown && recycler.childCount > 0 } }
            val options = (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<View>(R.id.componentOne) }
            // `i < 3` picks the correct option for the first three questions and a wrong one for
            // the last two; `first` throws if no option matches.
            options.first { (it.tag as TestAndPractiseOption).isCorrect == (i < 3) }.performClick()
            idle()
        }
        // If nothing arrives within ten seconds, `poll` gives null and `!!` fails the test.
        val forParent = results.poll(10, TimeUnit.SECONDS)!!.getJSONObject("analytics")
        assertEquals(3, forParent.getInt("totalCorrectAnswers"))
        settle()
        live.findViewById<View>(R.id.firstFab).performClick()
        val finish = launch<TakeATestFinishActivity>(next(live, TakeATestFinishActivity::class.java))
        assertEquals("3", text(finish, R.id.correctValue))
        // Three right out of five is 60.0 %.
        assertEquals("60.0 %", text(finish, R.id.accuracyValue))
        // This closes the separate connection opened for the parent.
        parent.disconnect()
    }

    @Test
    fun liveTestGoesToTheNetworkErrorScreenWhenOffline() {
        signedIn("9300000006")
        val live = launch<TakeATestHomeActivity>(Intent(context, TakeATestHomeActivity::class.java).putExtra("accept", "yes"))
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to `ConnectivityManager`.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // This polls for up to ten seconds, 50 ms apart. If nothing starts, `opened` stays null
        // and the `!!` below fails with a NullPointerException, not `waitFor`'s AssertionError.
        val end = System.currentTimeMillis() + 10_000
        var opened: Intent? = null
        while (opened == null && System.currentTimeMillis() < end) {
            idle()
            opened = shadowOf(live).nextStartedActivity
            Thread.sleep(50)
        }
        assertEquals(NetworkErrorActivity::class.java.name, opened!!.component!!.className)
    }

    @Test
    fun previousYearQuestionsAreFilteredByType() {
        signedIn("9300000007")
        val pyq = launch<PreviousYearQtnActivity>(module("201", PYQ, PreviousYearQtnActivity::class.java))
        val list = pyq.findViewById<RecyclerView>(R.id.fabListRecyclerView)
        // Chapter 201 has five questions asked in earlier years.
        waitFor { list.adapter!!.itemCount.takeIf { it == 5 } }
        pyq.findViewById<View>(R.id.fab).performClick()
        val filter = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val types = filter.findViewById<Spinner>(R.id.questionTypeSpinner)
        // The index of the first spinner item whose text contains "Long".
        val longAnswer = (0 until types.adapter.count).first { types.adapter.getItem(it).toString().contains("Long") }
        types.setSelection(longAnswer)
        // The listener is also called directly, so the choice reaches the dialog without relying
        // on when the spinner dispatches it.
        types.onItemSelectedListener!!.onItemSelected(types, null, longAnswer, 0)
        filter.findViewById<View>(R.id.applyButton).performClick()
        // Two of the five questions are long-answer ones.
        waitFor { list.adapter!!.itemCount.takeIf { it == 2 } }
    }

    @Test
    fun previousYearQuestionsOfAnUnpaidChapterStayLocked() {
        signedIn("9300000008")
        launch<PreviousYearQtnActivity>(module("202", PYQ, PreviousYearQtnActivity::class.java))
        // This waits for any dialog text that starts with "Subscribe".
        waitFor { shownDialogTexts().takeIf { t -> t.any { it.startsWith("Subscribe") } } }
    }

    // ---------------------------------------------------------------- helpers


    /** Answers the test's questions in order with these option ids and submits it. */
    /** The test screen that the first test of chapter 201 opens for this student, as an intent. */
    private fun firstTestOfChapter201(mobile: String): Intent {
        // `module` reads the chapters from the local database, so the student is signed in and
        // synced first.
        signedIn(mobile)
        val home = launch<TestHomeActivity>(module("201", TEST, TestHomeActivity::class.java))
        // Chapter 201 lists two tests; the first row is the one opened.
        val list = waitFor { home.findViewById<RecyclerView>(R.id.recycler_available_test)?.takeIf { it.childCount == 2 } }
        list.getChildAt(0).findViewById<View>(R.id.tvPractice).performClick()
        // The intent is returned unlaunched, so a caller can launch it through a controller
        // instead.
        return next(home, TestTabActivity::class.java)
    }

    /**
     * Each id is taken as the answer to the question at its position in the list. The toolbar icon
     * then asks for confirmation, and `positive` accepts it.
     */
    private fun submit(tab: TestTabActivity, vararg optionIds: String) {
        optionIds.forEachIndexed { index, option -> answer(tab, index, option) }
        tab.findViewById<View>(R.id.toolbarTabsIcon).performClick()
        positive()
    }

    /** Taps the option with this id on the page of question [index]. */
    private fun answer(activity: Activity, index: Int, optionId: String) {
        val pager = activity.findViewById<ViewPager>(R.id.test_pager)
        // Moving the pager to the page and running the looper makes the pager create that page's
        // fragment.
        pager.currentItem = index
        idle()
        // For a position that already has a fragment, `FragmentStatePagerAdapter.instantiateItem`
        // returns that fragment, so this gets the page on screen. `requireView` throws if its view
        // was not created.
        val page = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, index) as Fragment
        val options = page.requireView().findViewById<RecyclerView>(R.id.mathScrollList)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<View>(R.id.componentOne) }
            .first { (it.tag as TestAndPractiseOption).id == optionId }.performClick()
        idle()
    }
}

/**
 * Runs the tasks now due on the main looper, without moving the clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Row positions in the chapter menu, passed to `module` as `row`.
 */
const val PRACTISE = 1
const val TEST = 2
const val PYQ = 3

/**
 * Opens the modules of the chapter with this server id as the subject screen does, taps the module
 * in this row and gives the intent it sends, which must be for [type].
 */
fun module(chapterId: String, row: Int, type: Class<*>): Intent {
    val context = RuntimeEnvironment.getApplication()
    // `first` throws if the database has no chapter with this server id.
    val chapter = CourseDatabase.getDatabase(context).courseDao().getAllChapters().await().first { it.chapId == chapterId }
    val menu = launch<ChapterMenuActivity>(Intent(context, ChapterMenuActivity::class.java)
        .putExtra("position", chapter.p_id).putExtra("chapter", chapter))
    // This waits until the chapter menu shows its five rows, then taps the requested one.
    waitFor { menu.findViewById<RecyclerView>(R.id.listRecyclerView)?.takeIf { it.childCount == 5 } }
        .getChildAt(row).performClick()
    return next(menu, type)
}

/** A student signed in by OTP whose first sync has ended. */
fun signedIn(mobile: String) {
    Session.signIn(RuntimeEnvironment.getApplication(), mobile)
    Session.sync(RuntimeEnvironment.getApplication())
}

/** Runs the main looper for about two seconds, for answers that are expected to change nothing. */
fun settle() {
    // Forty rounds of 50 ms is about two seconds, plus the time spent running tasks.
    repeat(40) {
        idle()
        Thread.sleep(50)
    }
}

/** Runs the main looper until [probe] gives a value (ten seconds at most). */
fun <T> waitFor(probe: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        idle()
        // An exception from the probe is not caught and fails the caller at once.
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing within ten seconds")
}

/**
 * `setup` takes the activity through create, start and resume and makes it visible; the looper
 * then runs so that posted work is done before the test reads views.
 */
inline fun <reified T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

/** The activity that [from] started next, which must be of [type]. */
fun next(from: Activity, type: Class<*>): Intent {
    // `nextStartedActivity` removes the intent it returns, so each call sees the next started
    // activity; polling covers screens that are started asynchronously.
    val intent = waitFor { shadowOf(from).nextStartedActivity }
    assertEquals(type.name, intent.component!!.className)
    return intent
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

/** Presses the positive button of the alert on screen. */
fun positive() {
    idle()
    // Framework and AppCompat alert dialogs share no type with `getButton`, so each is matched
    // separately; any other dialog, or none, fails the test.
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> throw AssertionError("no alert shown: $dialog")
    }
    idle()
}

/** Every text of the dialogs shown (bottom sheets included). */
fun shownDialogTexts(): List<String> {
    val out = mutableListOf<String>()
    fun collect(view: View) {
        // Buttons extend TextView, so their labels are collected too.
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
    }
    // Only dialogs still showing are searched, each from the root view of its window.
    ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { collect(it.window!!.decorView) }
    return out
}
