/*
 * Robolectric tests of profile, settings and device screens, driven partly through
 * ProfileViewModel and partly through real activities and dialogs. The profile edit and mobile
 * change tests call the view model directly and read the result back with profile, which fetches
 * the student profile with the stored token. The UI tests build activities with Robolectric, idle
 * the main looper after clicks so posted work runs, and recreate activities to check that their
 * dialogs come back. The language test restores the JVM default locale afterwards, because the
 * change applies to the whole process.
 */
package com.tordevik.child

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.fragments.BoardStandardFragment
import com.tordevik.child.models.pojo.SubcriptionCheckModel
import io.realm.Realm
import com.tordevik.child.models.pojo.standards.Standard
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.core.AppUtils
import app.profile.ProfileRepository
import app.viewmodel.ProfileViewModel
import com.dm.emotionrating.library.RatingView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tordevik.child.models.pojo.contact_num_change_otp_response.OtpResponse
import com.tordevik.child.models.pojo.profile.ProfileDetails
import com.tordevik.child.views.activities.DeviceLockDownActivity
import com.tordevik.child.views.activities.FeedBackActivity
import com.tordevik.child.views.activities.QRStudentCodeActivity
import com.tordevik.child.views.activities.SettingsActivity
import com.tordevik.child.views.fragments.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Profile, settings and device: edit profile, change mobile, language, QR, feedback, lock-down. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Fetches the profile with the stored token; the cast to ProfileDetails fails if the call
     * returned anything else, so an error response fails the calling test here.
     */
    private fun profile(viewModel: ProfileViewModel) =
        (viewModel.getProfile(AppUtils.getAuthToken(context)).await().data as ProfileDetails).response.data.studentProfile

    /** An edit saved through the profile screen's view model comes back on the next read. */
    @Test
    fun profileEditIsSavedAndReadBack() {
        Session.signIn(context, "9500000011")
        val viewModel = ProfileViewModel(ProfileRepository(context))
        val saved = viewModel.updateProfile(AppUtils.getAuthToken(context), "female", "12 Lake Road", "Priya Nair",
            "priya_n95", "priya@example.org", "2010-05-01").await()
        assertNull(saved.error)
        val read = profile(viewModel)
        assertEquals("Priya Nair", read.name)
        assertEquals("priya_n95", read.username)
        assertEquals("priya@example.org", read.email)
        // The gender sent as "female" is read back as the one-letter code "F".
        assertEquals("the code that the screen shows back", "F", read.gender)
    }

    /** A new mobile number needs its own OTP; a wrong code leaves the number as it was. */
    @Test
    fun mobileChangeNeedsTheRightOtp() {
        Session.signIn(context, "9500000012")
        val viewModel = ProfileViewModel(ProfileRepository(context))
        val token = AppUtils.getAuthToken(context)
        // The OTP request for the new number must succeed before any code is tried.
        assertEquals("success", (viewModel.requestOtp(token, "9500000013").await().data as OtpResponse).status)
        val wrong = viewModel.verifyOtp(token, "9500000013", "000000").await()
        // The wrong code counts as refused if an error is reported or the status is anything but
        // success.
        assertFalse(wrong.error == null && (wrong.data as OtpResponse).status == "success")
        // The profile keeps the old number after the refused code.
        assertEquals("9500000012", profile(viewModel).mobile_no)
        assertEquals("as many digits as the screen takes", 6, Backend.lastOtp("9500000013").length)
        val right = viewModel.verifyOtp(token, "9500000013", Backend.lastOtp("9500000013")).await()
        assertEquals("success", (right.data as OtpResponse).status)
        assertEquals("9500000013", profile(viewModel).mobile_no)
    }

    /** Switching class sends the chosen standard, drops the stored subscription check and reports the new class. */
    @Test
    fun switchClassChangesTheStandard() {
        Session.signIn(context, "9500000016")
        // A subscription check is stored first, so the count of zero at the end shows that the
        // switch removed it.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealm(SubcriptionCheckModel().apply { endDate = "2099-01-01" }) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var switched: String? = null
        // The callback records what the dialog reports as switched.
        val dialog = BoardStandardFragment { switched = it }
        dialog.arguments = Bundle().apply { putString("board", "-"); putString("standard", "-") }
        dialog.show(host.supportFragmentManager, "dialog")
        val standards = { dialog.view?.findViewById<Spinner>(R.id.secondSpinner)?.adapter }
        waitUntil("the standards") { (standards()?.count ?: 0) > 1 }
        // Index of the standard whose code name is "Class 10"; first throws if the list has none.
        val target = (0 until standards()!!.count).first { (standards()!!.getItem(it) as Standard).codeName == "Class 10" }
        // Robolectric's spinner reports a pick with no item view; the user's pick is handed on as the spinner would
        val spinner = dialog.requireView().findViewById<Spinner>(R.id.secondSpinner)
        // Falls back to a bare TextView as the item view when the spinner has none.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.selectedView ?: TextView(context), target, 0)
        // Idles so the pick has been handled before the button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.spinnerCardButton).performClick()
        waitUntil("the switch") { switched != null }
        // The callback gets "class-10", while the profile reads back "Class 10".
        assertEquals("class-10", switched)
        assertEquals("Class 10", profile(ProfileViewModel(ProfileRepository(context))).standard)
        assertEquals(0L, Realm.getDefaultInstance().where(SubcriptionCheckModel::class.java).count())
    }

    /**
     * The profile tab's avatar picker, and the class picker, open when the screen turns come back with it (the
     * class picker on a plain host, as above: Robolectric's spinner reports the profile's own board pick with
     * no item view).
     */
    @Test
    fun pickersOpenWhenTheScreenTurnsComeBack() {
        signedIn("9500000017")
        // The profile tab is reached through the nav controller of navHostFragment.
        val screen = Robolectric.buildActivity(com.tordevik.child.views.activities.BottomNavActivity::class.java).setup()
        androidx.navigation.Navigation.findNavController(screen.get(), R.id.navHostFragment).navigate(R.id.nav_profile_fragment)
        fun profile() = screen.get().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.firstOrNull { it is com.tordevik.child.views.fragments.ProfileFragment && it.view != null }
        waitUntil("the profile tab") { profile() != null }
        SocialUi.bound<View>(profile()!!, "close").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // picker can be present only if the fragment manager restored it.
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is app.promo.AvatarPickerSheet })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BoardStandardFragment { }.apply { arguments = Bundle().apply { putString("board", "-"); putString("standard", "-") } }
            .show(host.get().supportFragmentManager, "dialog")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        host.recreate()
        // After the host is recreated, the dialog is found again by its tag "dialog".
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("dialog") is BoardStandardFragment)
    }

    /** Settings → language; the choice is applied and kept for the next visit. */
    @Test
    fun languageChosenInSettingsIsAppliedAndKept() {
        // Locale.setDefault applies to the whole JVM, so the default is saved here and restored in
        // finally for the tests that run afterwards.
        val before = Locale.getDefault()
        try {
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            settings.findViewById<View>(R.id.centerColumn).performClick()
            val next = shadowOf(settings).nextStartedActivity
            // Tapping centerColumn must start LanguageActivity; that intent is then used to build
            // the language screen.
            assertEquals(LanguageActivity::class.java.name, next.component!!.className)
            val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
            // Position 1 of the list is the language asserted below as "bn".
            language.findViewById<Spinner>(R.id.spinner_language_list).setSelection(1)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            language.findViewById<View>(R.id.btn_change_language).performClick()
            assertEquals("bn", Locale.getDefault().language)
            // A new LanguageActivity, built without the first one's intent, must show position 1,
            // so the choice outlives the screen that made it.
            val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            assertEquals(1, again.findViewById<Spinner>(R.id.spinner_language_list).selectedItemPosition)
        } finally {
            Locale.setDefault(before)
        }
    }

    /** The QR screen encodes the synced student code. */
    @Test
    fun qrCodeHoldsTheStudentCode() {
        Session.signIn(context, "9500000014")
        Session.sync(context)
        val code = AppUtils.getStoredUserValue(context)
        // The code must be non-empty after sync; otherwise decoding an empty code would prove
        // nothing.
        assertTrue(code.isNotEmpty())
        val screen = Robolectric.buildActivity(QRStudentCodeActivity::class.java).setup().get()
        // The cast fails if the image holds anything but a BitmapDrawable.
        val bitmap = (screen.findViewById<ImageView>(R.id.imageImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies every ARGB pixel row by row, with the bitmap width as the stride, into the array
        // that RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // decode throws NotFoundException when no QR code is found in the image.
        assertEquals(code, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    /** Feedback is sent only with a rating; the server's acceptance closes the screen. */
    @Test
    fun feedbackNeedsARatingAndIsSent() {
        Session.signIn(context, "9500000015")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // A submit with no rating must leave the screen open.
        screen.findViewById<View>(R.id.rating_title).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)

        val stars = screen.findViewById<RatingView>(R.id.ratingView)
        val now = SystemClock.uptimeMillis()
        // An ACTION_UP at half the view's width is read as the middle rating, 3.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.width * 0.5f, 1f, 0))
        assertEquals(3, stars.rating)
        SystemClock.sleep(2100)
        screen.findViewById<View>(R.id.rating_title).performClick()
        waitUntil("the feedback to be accepted") { screen.isFinishing }
    }

    /** The lock-down screen keeps Back while the device is locked and closes on the unlock broadcast. */
    @Test
    fun lockDownHoldsBackUntilItsBroadcast() {
        // Mode 0 is MODE_PRIVATE; commit writes the flag synchronously, before the screen is
        // built.
        context.getSharedPreferences("global_pref", 0).edit().putBoolean("device_lock_down", true).commit()
        val screen = Robolectric.buildActivity(DeviceLockDownActivity::class.java).setup().get()
        // Back must not finish the screen while the flag is set.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        // setPackage limits the broadcast to this app; idling the main looper then delivers it to
        // the screen's receiver.
        screen.sendBroadcast(android.content.Intent("my.action.string").setPackage(context.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
