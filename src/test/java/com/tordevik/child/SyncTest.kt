/*
 * Checks that a student's first sign-in and sync store the mobile number in GlobalPrefs and fill
 * the course database with subjects.
 */
package com.tordevik.child

import com.tordevik.child.models.db.room.course.CourseDatabase
import app.prefs.GlobalPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstSyncFillsTheCourseDatabaseAndFlags() {
        val mobile = "9000000002"
        Session.signIn(context, mobile)
        Session.sync(context)
        val prefs = GlobalPrefs(context)
        assertEquals(mobile, prefs.getString("mobile_no"))
        // await runs the main looper until the DAO's LiveData delivers, for up to ten seconds.
        assertTrue(CourseDatabase.getDatabase(context).videoDao().getAllSubjects().await().isNotEmpty())
    }
}
