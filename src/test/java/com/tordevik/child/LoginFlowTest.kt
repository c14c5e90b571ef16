/*
 * Robolectric tests that drive the login screens end to end against Backend: a new student's OTP
 * login through password, board, class, name and avatar to sync and home, and an existing
 * student's password login up to sync and the periodic work it schedules. openLogin must run
 * first, because it starts Backend and sets the activity and nav controller that screen, view and
 * clickFirstRow read. Each step waits on the nav controller's current destination or on a view
 * appearing, so screens that load asynchronously are polled rather than assumed.
 */
package com.tordevik.child

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import api.ApiClient
import app.auth.ApiRepositoryImpl
import app.core.AppUtils
import app.stats.StatsModel
import com.tordevik.child.models.db.room.course.CourseDatabase
import auth.UserToken
import com.google.android.material.textfield.TextInputLayout
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.LoginActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.concurrent.thread
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by openLogin; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: LoginActivity
    private lateinit var nav: NavController

    private fun openLogin() {
        Backend.start()
        // setup() runs the activity through create, start and resume before the nav controller is
        // looked up.
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        nav = Navigation.findNavController(activity, R.id.nav_host)
    }

    /**
     * The nav host's primary navigation fragment is the current destination's fragment; either !!
     * or requireView throws while no such view exists.
     */
    private fun screen(): View = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun <T : View> view(id: Int): T {
        var found: T? = null
        // Searches only the current destination's view, and labels the wait with the id's resource
        // entry name.
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { screen().findViewById<T>(id)?.also { found = it } != null }
        return found!!
    }

    private fun clickFirstRow() {
        lateinit var list: RecyclerView
        // Re-finds the first list on each poll, because the screen may change, until it has laid
        // out a holder for position 0; then that row's R.id.button is clicked.
        waitUntil("a list") { firstList(screen())?.also { list = it }?.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
    }

    @Test
    fun newStudentLogsInByOtpAndCompletesTheProfile() {
        openLogin()
        val mobile = "9000000010"
        view<EditText>(R.id.phoneInput).setText(mobile)
        view<View>(R.id.continueButton).performClick()
        waitUntil("the OTP screen") { nav.currentDestination?.id == R.id.loginOTPFragment }
        val otp = Backend.lastOtp(mobile)
        // Picks a code that must differ from the real one: "2222" when the real code is "1111",
        // otherwise "1111".
        view<EditText>(R.id.otpView).setText(if (otp == "1111") "2222" else "1111")
        // Runs two seconds of main-looper time, so any reaction to the wrong code has happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("a wrong OTP is refused", R.id.loginOTPFragment, nav.currentDestination?.id)
        assertEquals(0L, tokens())
        // Only the text is entered and no button is pressed: the right code in the field is enough
        // to reach the password screen.
        view<EditText>(R.id.otpView).setText(otp)
        waitUntil("the password screen") { nav.currentDestination?.id == R.id.setPasswordFragment }
        view<EditText>(R.id.passwordInput).setText("secret12")
        view<EditText>(R.id.usernameInput).setText("secret12")
        view<View>(R.id.loginButton).performClick()
        waitUntil("the board screen") { nav.currentDestination?.id == R.id.myGoalFragment }
        clickFirstRow()
        waitUntil("the class screen") { nav.currentDestination?.id == R.id.myClassFragment }
        clickFirstRow()
        waitUntil("the name screen") { nav.currentDestination?.id == R.id.selectNameFragment }
        view<EditText>(R.id.inputField).setText("Asha")
        view<View>(R.id.submitButton).performClick()
        waitUntil("the avatar screen") { nav.currentDestination?.id == R.id.avatarFragment }
        waitUntil("the avatars") { view<RecyclerView>(R.id.carousel).adapter != null }
        view<View>(R.id.scroll_action_button).performClick()
        waitUntil("the sync screen") { nav.currentDestination?.id == R.id.syncFragment }
        // started again from the launcher while the first sync runs, the app comes back to it
        val again = Robolectric.buildActivity(LoginActivity::class.java, fromLauncher(LoginActivity::class.java)).setup().get()
        waitUntil("the sync screen again") { Navigation.findNavController(again, R.id.nav_host).currentDestination?.id == R.id.syncFragment }
        // The first activity is the one checked for starting BottomNavActivity.
        waitUntil("home") { shadowOf(activity).nextStartedActivity?.component?.className == BottomNavActivity::class.java.name }
    }

    /** An existing student's password login, up to the password screen. */
    private fun passwordScreen(mobile: String) {
        Session.signIn(context, mobile)
        // sets the password as SetPasswordFragment does after the first OTP login
        check(runBlocking { ApiRepositoryImpl(context).loginWithPassword(mobile, "secret12") }.isSuccessful)
        // Deleting every stored UserToken signs the app out locally while the number keeps its
        // password, so the login screen starts signed out.
        Realm.getDefaultInstance().executeTransaction { it.delete(UserToken::class.java) }

        openLogin()
        view<EditText>(R.id.phoneInput).setText(mobile)
        view<View>(R.id.continueButton).performClick()
        // A number that has a password is sent to the password screen instead of the OTP screen.
        waitUntil("the password screen") { nav.currentDestination?.id == R.id.passwordFragment }
    }

    @Test
    fun studentWithAPasswordLogsInWithIt() {
        passwordScreen("9000000011")
        view<EditText>(R.id.emailInput).setText("wrong-one")
        view<View>(R.id.submitButton).performClick()
        // The password goes in emailInput, and a refusal shows as an error on emailLayout.
        waitUntil("the refusal") { view<TextInputLayout>(R.id.emailLayout).error != null }
        assertEquals(0L, tokens())
        view<EditText>(R.id.emailInput).setText("secret12")
        view<View>(R.id.submitButton).performClick()
        waitUntil("the sync screen") { nav.currentDestination?.id == R.id.syncFragment }
        // Exactly one token is stored after the accepted password, and none after the refused one.
        assertEquals(1L, tokens())
    }

    /**
     * The sync screen has WorkManager (started by its provider) take the two periodic
     * works, 90 s on; the progress work then sends the study time the app has stored.
     */
    @Test
    fun theSyncScreenSchedulesTheWorkThatSendsTheStudyTime() {
        passwordScreen("9000000012")
        // Stores 300 of study time for subject "101", dated today, on a separate thread that is
        // joined, so the row exists before the login.
        thread { CourseDatabase.getDatabase(context).statsDao().insert(StatsModel("101", 300, AppUtils.getCurrentDate())) }.join()
        // a validated network, which WorkManager's CONNECTED constraint asks for on API 26+
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        view<EditText>(R.id.emailInput).setText("secret12")
        view<View>(R.id.submitButton).performClick()
        waitUntil("the sync screen") { nav.currentDestination?.id == R.id.syncFragment }
        val work = WorkManager.getInstance(context)
        // Waits, with 120 as the limit, until both unique names have at least one WorkInfo; each
        // get() blocks on its future.
        waitUntil("the app's periodic works", 120) {
            listOf("subcheckwork", "dailysubprogresswork").all { work.getWorkInfosForUniqueWork(it).get().isNotEmpty() }
        }
        val service = ApiClient.getInstance(context)
        waitUntil("the study time on the server") {
            // Passes once the server's subject stats include subject "101", the one stored above;
            // a failed call gives a null body and the !! throws.
            service.getCoreData(AppUtils.getAuthToken(context), AppUtils.getStoredApiKey(context)).execute()
                .body()!!.response!!.data!!.subjectStats.any { it.subjectId == "101" }
        }
    }

    /**
     * Depth-first search of the view tree: a RecyclerView is returned itself, a group's children
     * are tried in order and the lazy sequence stops at the first match, and any other view gives
     * null.
     */
    private fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
