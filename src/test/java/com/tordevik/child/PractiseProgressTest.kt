/*
 * Robolectric tests of practise levels and subject progress: answers are given through the
 * practise screens, and results are read back from the screens and from the course database.
 * practiseHome opens a chapter's practise home. practise starts a practise from that home, picks
 * the given options one question at a time and submits, then returns the practise activity so next
 * can read the screen it started. Each wait repeats a block that gives null until the expected
 * text or state is shown.
 */
package com.tordevik.child

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import app.test.data.TestDataRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.PracticeAnalysisActivity
import com.tordevik.child.views.activities.PractiseActivity
import com.tordevik.child.views.activities.PractiseHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Practise by level and subject progress. */
@RunWith(RobolectricTestRunner::class)
class PractiseProgressTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun practiseIsScoredByTheServerWhichUnlocksTheNextLevel() {
        signedIn("9300000011")
        val home = practiseHome("201")
        // A fresh student starts chapter 201 at "0 %".
        waitFor { text(home, R.id.feedTitleText).takeIf { it == "0 %" } }
        // Level one of chapter 201 is its two easy questions; both answered right.
        val practise = practise(home, "5011", "5022")
        // The analysis screen is launched from the intent the practise started, before the
        // chapter's home is opened again.
        launch<PracticeAnalysisActivity>(next(practise, PracticeAnalysisActivity::class.java))
        val again = practiseHome("201")
        waitFor { text(again, R.id.feedTitleText).takeIf { it == "100 %" } }
        // The medium level is open now.
        waitFor { again.findViewById<View>(R.id.menu_button).takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun aWeakPractiseKeepsTheLevelAndALockedChapterStaysLocked() {
        signedIn("9300000012")
        val practise = practise(practiseHome("201"), "5012", "5021")
        next(practise, PracticeAnalysisActivity::class.java)
        val again = practiseHome("201")
        waitFor { text(again, R.id.feedTitleText).takeIf { it == "0 %" } }
        // The menu button still showing means the medium level stayed closed.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.menu_button).visibility)
        val unlocked = CourseDatabase.getDatabase(context).subjectDao().unlockLiveData.await()
        // single also fails if chapter 201 has no unlock row or has more than one.
        assertEquals(0, unlocked.single { it.chapterId == "201" }.level)

        val locked = practiseHome("202")
        // Chapter 202 is locked: starting it shows a dialog and starts no activity.
        locked.findViewById<View>(R.id.button_close).performClick()
        waitFor { shownDialogTexts().takeIf { it.isNotEmpty() } }
        assertNull(shadowOf(locked).nextStartedActivity)
    }

    @Test
    fun subjectProgressShowsTheTestsTaken() {
        signedIn("9300000013")
        // One chapter test of Mathematics taken as the test screen submits it: one of five right.
        val result = """{"id":"601","options_and_time":[{"q_id":"501","time":4,"o_id":"5011"},""" +
            """{"q_id":"502","time":6,"o_id":"5021"}]}"""
        // The result is posted as the test screen would post it, and must come back with status
        // success.
        assertEquals("success", TestDataRepository(context).getTestResponse(result).await().data!!.status)
        val main = launch<BottomNavActivity>(Intent(context, BottomNavActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.subjectProgressFragment
        waitFor { main.findViewById<android.widget.TextView>(R.id.test_attempted)?.text?.toString()
            ?.takeIf { it == "1 of 3 Test attempted" } }
        // One right answer of five gives 1 / 5 = 20 %.
        waitFor { text(main, R.id.tv_accuracy).takeIf { it == "20%" } }
    }

    // ---------------------------------------------------------------- helpers

    private fun practiseHome(chapterId: String): PractiseHomeActivity =
        launch(module(chapterId, PRACTISE, PractiseHomeActivity::class.java))

    /** Starts a practise from its home screen, answers with these option ids in order and submits. */
    private fun practise(home: PractiseHomeActivity, vararg optionIds: String): PractiseActivity {
        home.findViewById<View>(R.id.button_close).performClick()
        val practise = launch<PractiseActivity>(next(home, PractiseActivity::class.java))
        for (option in optionIds) {
            val group = practise.findViewById<RadioGroup>(R.id.practiseOptions)
            (0 until group.childCount).map { group.getChildAt(it) }.first { it.tag == option }.performClick()
            practise.findViewById<View>(R.id.practiseNext).performClick()
            // Idles after each Next so the following question's options are bound before the next
            // pick.
            idle()
        }
        // After the last answer, positive() is the submitting step.
        positive()
        return practise
    }
}
