package com.tordevik.child

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest : AppTest() {

    @Test
    fun newStudentLogsInByOtpAndCompletesTheProfile() {
        Backend.start()
        val mobile = "9000000010"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host)
        fun screen(): View = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        fun <T : View> view(id: Int): T {
            var found: T? = null
            waitUntil("view ${activity.resources.getResourceEntryName(id)}") { screen().findViewById<T>(id)?.also { found = it } != null }
            return found!!
        }
        fun clickFirstRow() {
            lateinit var list: RecyclerView
            waitUntil("a list") { firstList(screen())?.also { list = it }?.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
        }

        view<EditText>(R.id.phoneInput).setText(mobile)
        view<View>(R.id.continueButton).performClick()
        waitUntil("the OTP screen") { nav.currentDestination?.id == R.id.loginOTPFragment }
        view<EditText>(R.id.otpView).setText(Backend.lastOtp(mobile))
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
        waitUntil("home") { shadowOf(activity).nextStartedActivity?.component?.className == BottomNavActivity::class.java.name }
    }

    private fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
