/*
 * Drives the two ways a session ends. In the first test, a signed-in, synced student logs out from
 * the profile screen. In the second, the app finds no stored token. Both tests check the result
 * through what Robolectric records: the Realm token count, the next started activity with its
 * flags, and the fragments on the screen that activity opens.
 */
package com.tordevik.child

import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import app.core.getAuthToken
import app.ui.fragments.BottomSheetFragment
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.LoginActivity
import com.tordevik.child.views.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionEndTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun logoutFromTheProfileClearsTheSessionAndRestartsTheApp() {
        // signIn starts the backend and stores the token; sync then blocks until SyncService
        // records lastsynced, so the home screen opens after the first sync.
        Session.signIn(context, "9000000020")
        Session.sync(context)
        val home = Robolectric.buildActivity(BottomNavActivity::class.java).setup().get()
        Navigation.findNavController(home, R.id.navHostFragment).navigate(R.id.nav_profile_fragment)
        lateinit var logout: View
        // The profile fragment inflates only once navigation runs on the main looper, so the view
        // is polled for and kept when found.
        waitUntil("the profile") { home.findViewById<View>(R.id.pwdTitle)?.also { logout = it } != null }

        logout.performClick()
        // The click opens a confirmation dialog; only its positive button carries the logout
        // through.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()

        assertEquals(0L, tokens())
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // CLEAR_TASK means the restart replaces the whole task, so no earlier screen stays behind
        // MainActivity.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aMissingTokenSendsTheStudentToLoginWithTheSessionNotice() {
        Backend.start()
        // With nothing stored, getAuthToken answers "No Token" and also starts LoginActivity from
        // the application context, as the next lines read back.
        assertEquals("No Token", getAuthToken(context))

        val next = shadowOf(context).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Built from that very intent, so the login screen sees whatever extras getAuthToken put
        // on it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        waitUntil("the session notice") { login.supportFragmentManager.fragments.any { it is BottomSheetFragment } }
    }
}
