/*
 * Gathers app-wide helpers as top-level and extension functions, and the AppUtils object forwards
 * each one under a static name. Several flows cross functions. openVideoWhenOnline fetches a
 * signed URL using the token from getAuthToken and hands it to playVideo. authVideoUrl attaches
 * the same token as a header for the image loads in loadImageFromUrl. getAuthToken reads the last
 * stored token from Realm and, when none exists, wipes local data through clearUserData and sends
 * the user to LoginActivity. The rest covers dialogs, toasts, view visibility, keyboard handling,
 * date and duration formatting, multipart request parts and file paths read from content URIs.
 */
package app.core

import com.thekhaeng.pushdownanim.PushDownAnim

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import api.ApiClient

import app.prefs.RegistrationPrefs
import app.prefs.StudentCodePrefs
import app.prefs.WelcomePrefs

import auth.UserToken

import app.data.Resource as ApiResult

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tordevik.child.R
import com.tordevik.child.models.db.room.bookmark.BookmarkDatabase
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.models.db.room.mynotes.NotesDatabase
import com.tordevik.child.views.activities.LoginActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import es.dmoral.toasty.Toasty

import id.zelory.compressor.Compressor

import io.realm.Realm

import java.io.File
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException

/**
 * Extension functions & top level helper functions.
 */


//video
private fun Context.playVideo(uri: Uri, intent: Intent) {
    // Mutates and launches the caller's own intent: the action is replaced, the URI becomes its
    // data, and the isOffline extra is added only when no network is connected, so the receiving
    // activity can read it.
    intent.apply {
        intent.action = "com.google.android.exoplayer.demo.action.VIEW"
        intent.data = uri
        if (!isNetworkConnected()) {
            intent.putExtra("isOffline", true)
        }
    }.also {
        this.startActivity(intent)
    }
}

fun Context.openVideoWhenOnline(videoId: String, intent: Intent) {
    // On the online path the signed URL request and getAuthToken's Realm read run on
    // Dispatchers.IO, and only the toast or activity start moves to Main. A status other than
    // success shows the server's statusDescription. Any thrown exception, including a null url or
    // description reaching !!, ends in the generic error_loading toast. When offline, only an info
    // toast is shown and no request is made.
    if (this.isNetworkConnected()) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = ApiClient.getInstance(this@openVideoWhenOnline)
                    .getSignedUrl(getAuthToken(this@openVideoWhenOnline), videoId)
                withContext(Dispatchers.Main) {
                    if (result.status!!.isSuccessStatus()) {
                        val data = result.response?.data?.url
                        this@openVideoWhenOnline.playVideo(Uri.parse(data!!), intent)
                    } else {
                        withContext(Dispatchers.Main) {
                            this@openVideoWhenOnline.showInfoToast(result.response?.statusDescription!!)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    this@openVideoWhenOnline.showErrorToast(this@openVideoWhenOnline.getString(R.string.error_loading))
                }
            }
        }
    } else
        CoroutineScope(Dispatchers.Main).launch {
            this@openVideoWhenOnline.showInfoToast("Not connected to internet!")
        }
}

//Extension functions for Views, Activity & Context
fun Context.vibrateDevice() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrates for 500 ms at default strength; API 26 and later take a VibrationEffect, while
    // older releases use the plain duration overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                500,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        vibrator.vibrate(500)
    }

}

fun isSmallScreen(): Boolean {
    try {
        // Compares raw pixels of the whole display, not dp, so the result depends on density: 1920
        // pixels tall is never small, while 800 is. Any exception counts as a small screen.
        if (Resources.getSystem().displayMetrics.heightPixels < 900)
            return true
        return false
    } catch (e: Exception) {
        return true
    }

}

fun Window.setFullscreenOnTablet() {
    // Relies on R.bool.isTablet through isTablet; on phones the window flags are left untouched.
    if (this.context.isTablet()) {
        this.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

fun Activity.setTransparentStatusBar() {
    // Phones only: the layout flags let content draw under the status bar, LIGHT_STATUS_BAR asks
    // for dark icons over it, and the bar itself is painted transparent.
    if (!isTablet()) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun isUsbConnected(context: Context): Boolean {
    return try {
        // Passing a null receiver returns the last sticky broadcast for this action without
        // registering anything, so the call reads the current USB state once. A missing intent or
        // extras throws at the !!, and that, like any other failure, reports false.
        val iFilter = IntentFilter("android.hardware.usb.action.USB_STATE")
        val intent = context.registerReceiver(
            null,
            iFilter,
            Context.RECEIVER_NOT_EXPORTED
        )

        intent?.extras!!.getBoolean("connected")
    } catch (e: Exception) {
        false
    }
}

fun Activity.createLoadingDialog(
    isCancelable: Boolean = false,
    animationResId: Int? = null
): AlertDialog {
    // Builds the dialog but does not show it, so the caller calls show() and dismiss(). The layout
    // is inflated without a parent, so its root layout_ attributes are ignored. When
    // animationResId is given it replaces the animation in the anim_loading view; otherwise
    // whatever the layout declares plays.
    val inflater = this.layoutInflater
    val dialog =
        inflater.inflate(R.layout.loading_dialog, null)
    val alertDialogBuilder =
        AlertDialog.Builder(this)
            .setView(dialog)
            .setCancelable(isCancelable)
    val alertDialog = alertDialogBuilder.create()
    alertDialog.makeDialogBackgroundTransparent()
    if (animationResId != null) {
        val animView = dialog.findViewById<LottieAnimationView>(R.id.anim_loading)
        animView.setAnimation(
            animationResId
        )
    }
    return alertDialog
}

fun Activity.getFontCompat(fontId: Int): Typeface? {
    // Delegates to ResourcesCompat.getFont, which can yield null when the font fails to load.
    return ResourcesCompat.getFont(this, fontId)
}

//AlertDialog Ext Functions
fun AlertDialog.makeDialogBackgroundTransparent() {
    // Clears the default window frame so only the inflated layout's own background shows; does
    // nothing when the dialog has no window.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

//Context
fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network yields false. The answer reflects whether any network is connected,
    // not whether it actually reaches the internet.
    val activeNetwork = cm.activeNetworkInfo
    return activeNetwork?.isConnected == true
}

/**
 * Read from a boolean resource, so the answer follows whatever resource qualifiers define
 * isTablet.
 */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.isTablet)

fun getPaletteColors(): IntArray {
    // These are color resource IDs, not color values; resolve one with ContextCompat.getColor
    // before painting with it.
    return intArrayOf(
        R.color.palete_1,
        R.color.palete_2,
        R.color.palete_3,
        R.color.palete_4,
        R.color.palete_5
    )
}

/**
 * Picks the message by current connectivity: failures while online get error_loading, offline ones
 * get not_connected_to_internet.
 */
fun Context.getErrorMessage(): String = if (isNetworkConnected())
    getString(R.string.error_loading)
else
    getString(R.string.not_connected_to_internet)

/**
 * Looks up the student id key in the stored student map. An absent or null entry gives an empty
 * string, while a non-String value fails the cast.
 */
fun Context.getStoredUserValue(): String =
    (StudentCodePrefs(this).getStudentData()[StudentCodePrefs.getStudentIdKey()] as String?).orEmpty()

/**
 * Returns the value stored under the IMEI key, or the fixed fallback string when nothing is
 * stored.
 */
fun Context.getStoredApiKey(): String =
    RegistrationPrefs(this).getString(RegistrationPrefs.getImeiKey()) ?: "mxmxmxmxmxmxmxm"

//Dialog Ext Functions
fun Context.showMessageDialog(
    @DrawableRes mediaResId: Int,
    msg: String,
    clickListener: ((Dialog) -> Unit)? = null
): Dialog {
    // The dialog is shown before its views are filled; setContentView has already created them, so
    // the lookups succeed. The click listener is attached to buttonPositive only when supplied,
    // and it receives the dialog so it can dismiss it. The returned dialog is already visible.
    val dialog = Dialog(this)
    dialog.apply {
        setContentView(R.layout.popup_image_layout)
        show()
    }

    dialog.findViewById<ImageView>(R.id.live_test_dialog_img).loadImage(mediaResId, this)
    dialog.findViewById<TextView>(R.id.popupMessage).text = msg
    clickListener?.let { listener -> dialog.findViewById<Button>(R.id.buttonPositive).setOnClickListener { listener(dialog) } }

    return dialog
}

fun Dialog.setNegativeButton(text: String, onClicked: (Dialog) -> Unit) {
    // Expects the current content view to contain a buttonNegative; the callback gets the dialog
    // itself so it can dismiss it.
    findViewById<Button>(R.id.buttonNegative).apply {
        this.text = text
        setOnClickListener {
            onClicked.invoke(this@setNegativeButton)
        }
    }
}

fun Dialog.setPositiveButton(text: String, onClicked: (Dialog) -> Unit) {
    // Replaces any listener that showMessageDialog set on buttonPositive, since a view holds one
    // click listener at a time.
    findViewById<Button>(R.id.buttonPositive).apply {
        this.text = text
        setOnClickListener {
            onClicked.invoke(this@setPositiveButton)
        }
    }
}

fun Context.showErrorToast(message: CharSequence): Toast {
    // Each toast helper shows its toast immediately and returns it so a caller can cancel it
    // early.
    val toast = Toasty.error(
        this, message, Toast.LENGTH_SHORT
    )
    toast.show()
    return toast
}

fun Context.showInfoToast(message: CharSequence): Toast {
    val toast = Toasty.info(
        this, message, Toast.LENGTH_SHORT
    )
    toast.show()
    return toast
}

fun Context.showSuccessToast(message: CharSequence): Toast {
    val toast = Toasty.success(
        this, message, Toast.LENGTH_SHORT
    )
    toast.show()
    return toast
}

fun Context.showSnackbar(context: View, message: String) {
    // The View parameter, despite its name, anchors the snackbar. On tablets the text grows to
    // 23sp. The width is written into the existing layout params object before show, so the
    // snackbar spans its parent.
    val snackbar = Snackbar.make(context, message, Snackbar.LENGTH_LONG)
    if (isTablet()) {
        val snackTextView =
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.textSize = 23f
    }
    val params = snackbar.view.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    snackbar.show()
}

//views
fun View.showKeyboard() {
    // Focus comes first because the input method only opens for the focused view; SHOW_IMPLICIT
    // marks the request as implicit, which the system may decline.
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.makeInvisible() {
    // INVISIBLE keeps the view's space in the layout, while hideView's GONE collapses it.
    visibility = View.INVISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.applyViewEffect(): View {
    // Returns the same view so the push-down animation can be chained with further calls.
    PushDownAnim.setPushDownAnimTo(this)
    return this
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // The parent supplies layout params; with attachToRoot true the inflater adds the view and
    // returns the parent instead of the new view.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)
}

fun EditText.makeReadOnly() {
    // Without focus the field cannot be edited or raise the keyboard, yet its click listeners
    // still fire.
    isFocusable = false
    isCursorVisible = false
}

/**
 * **Description**: attaches scroll behaviour to FAB
 */
fun RecyclerView.attachFabScrollBehavior(fab: FloatingActionButton) {
    // Shows the button when oldScrollY is positive and hides it when negative; a zero value leaves
    // it as it is. This replaces any earlier scroll-change listener on the list.
    this.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        run {
            if (oldScrollY > 0) {
                fab.show()
            } else if (oldScrollY < 0) {
                fab.hide()
            }
        }
    }
}

/**
 * Cuts the string to the given length and appends "..."
 *
 * return <- `truncated string`
 * */
fun String.truncateText(
    truncationLength: Int
): String {
    // The check is a strict less-than, so a string exactly truncationLength long still gets cut:
    // "Hello" with 5 becomes "Hello...", while "Hi" stays as it is. A length above the string's
    // size never reaches substring.
    return if (this.length < truncationLength)
        this
    else
        this.substring(
            0,
            truncationLength,
        ) + "..."
}

fun TextView.makeLinksClickable(vararg links: Pair<String, View.OnClickListener>) {
    // Spans go onto a copy of the current text, and the copy then replaces it. Links are found in
    // order, with each search starting one character after the previous match. For the text "a b
    // a", the pairs ("a", x) and ("a", y) therefore mark positions 0 and 4. A link text that is
    // not found gives -1 as its span start.
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            // Setting the selection to 0 and invalidating clears the highlight left by the tap
            // before the pair's listener runs.
            override fun onClick(view: View) {
                val stringBuffer = (view as TextView).text
                Selection.setSelection((stringBuffer as Spannable), 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = true
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    // LinkMovementMethod routes touches to the ClickableSpans; without it the spans are drawn but
    // never clicked.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun Activity.hideKeyboard() {
    val manager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing happens when no view has focus, since there is no window token to hide from.
    if (manager.isActive && this.currentFocus != null) {
        manager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }
}

fun Window.setSoftInputHidden(){
        // Keeps the soft keyboard hidden whenever this window gains focus.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}


//Image loading

fun ImageView.loadImageWithShimmer(
    path: Any, context: Context,
    errorImage: Drawable? = null,
    shimmerFrameLayout: ShimmerFrameLayout
) {
    try {
        // Returning true from onLoadFailed tells Glide the failure is handled, so no error
        // drawable replaces the placeholder. Returning false on success lets Glide set the image.
        // The shimmer stops either way, so callers start it with startShimmerEffect first.
        // Exceptions thrown while building the request are printed and swallowed.
        GlideHelper.withContext(context).load(path)
            .placeholder(errorImage).listener(object :
                RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable?>?, isFirstResource: Boolean
                ): Boolean {
                    shimmerFrameLayout.stopShimmerEffect()
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: com.bumptech.glide.load.DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmerFrameLayout.stopShimmerEffect()
                    return false
                }
            }).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun ImageView.loadImage(
    path: Any, context: Context,
    errorImage: Drawable? = null
) {
    // Unlike the other two loaders, exceptions here reach the caller.
    GlideHelper.withContext(context).load(path)
        .placeholder(errorImage).into(this)
}

fun ShimmerFrameLayout.startShimmerEffect() {
    // showShimmer(true) both reveals the overlay and starts it; stopShimmerEffect undoes both so
    // the content shows plainly.
    this.startShimmer()
    this.showShimmer(true)
}

fun ShimmerFrameLayout.stopShimmerEffect() {
    this.stopShimmer()
    this.hideShimmer()
}

fun ImageView.loadImageFromUrl(
    url: String?,
    context: Context,
    errorImage: Drawable? = null
) {
    try {
        // The URL goes through authVideoUrl, so each request carries the Authorization header. A
        // null or malformed url makes the URL constructor throw; the exception is printed here and
        // the image is left untouched.
        GlideHelper.withContext(context)
            .load(authVideoUrl(url, context))
            .placeholder(errorImage)
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


// Top Level Functions

fun getAuthToken(context: Context): String {
    var token: UserToken? = null
    // Initialises Realm on every call, so this works even if nothing set Realm up earlier.
    // copyFromRealm detaches the last stored UserToken, so its fields stay readable after the
    // finally block closes the instance.
    Realm.init(context)
    val realm: Realm = Realm.getDefaultInstance()
    Log.d("gettingtoken", "getToken")
    try {
        // An empty result makes last() throw NoSuchElementException, which is the path into the
        // catch.
        token = realm.copyFromRealm(realm.where(UserToken::class.java).findAll().last())
    } catch (ex: Exception) {
        // With no token the session is treated as over: the error is recorded, the welcome flow is
        // reset and all local data is wiped. LoginActivity then starts in a fresh task with a
        // session message. NEW_TASK allows starting it from a non-activity context, and CLEAR_TASK
        // drops the existing back stack. The caller still receives the string "No Token".
        FirebaseCrashlytics.getInstance().recordException(ex)
        WelcomePrefs(context).setFirstTimeLaunch(true)
        clearUserData(context.applicationContext)
        Intent(context, LoginActivity::class.java).apply {
            putExtra("session", "Session Expired!")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            context.startActivity(it)
        }
    } finally {
        realm.close()
    }
    return token?.token ?: "No Token"
}

fun Uri.getRealPath(context: Context): String? {
    // Reads the _data column through the content resolver; any failure, including a null cursor,
    // leaves the result null.
    var cursor: Cursor? = null
    var path: String? = null
    try {
        val projection = arrayOf("_data")
        cursor = context.contentResolver.query(this, projection, null, null, null)
        val columnIndex = cursor!!.getColumnIndexOrThrow("_data")
        cursor.moveToFirst()
        path = cursor.getString(columnIndex)
    } catch (e: Exception) {
        // the path stays null when the lookup fails
    } finally {
        cursor?.close()
    }
    return path
}

fun Context.getFilePath(uri: Uri?): String {
    // Same lookup as getRealPath but without a catch. A null uri leaves the cursor null, so the !!
    // throws, and query or column errors reach the caller. The cursor is closed in every case.
    var cursor: Cursor? = null
    try {
        val projection = arrayOf("_data")
        if (uri != null) {
            cursor = contentResolver.query(uri, projection, null, null, null)
        }
        val columnIndex = cursor!!.getColumnIndexOrThrow("_data")
        cursor.moveToFirst()
        val path: String = cursor.getString(columnIndex)
        return path
    } finally {
        cursor?.close()
    }
}

fun String.toFormRequestBody(): RequestBody {
    // Encodes the string with the multipart form media type so it can be sent as a text part.
    return this.toRequestBody(MultipartBody.FORM)
}

fun String.capitalizeWords(): String {
    // Splits on single spaces, so runs of spaces survive as empty words: "a  b" becomes "A  B". A
    // leading empty word leaves the accumulator empty, so " a" loses its leading space and returns
    // "A".
    var capitalizedWords = ""
    val list = this.split(" ")
    for (word in list)
        if (capitalizedWords != "")
            capitalizedWords = "$capitalizedWords ${word.capitalize()}"
        else capitalizedWords = word.capitalize()
    return capitalizedWords
}

fun Context.createImagePart(
    keyName: String,
    photoPath: String
): MultipartBody.Part? {

    // The compressed copy, not the original file, is uploaded, and its file name becomes the
    // part's filename. The MIME type is fixed to image/jpg whatever the source format.
    val imageFile = File(photoPath)

    val compressedImageFile = Compressor(this)
        .compressToFile(imageFile)

    val requestFile = compressedImageFile.asRequestBody(
        "image/jpg".toMediaTypeOrNull()
    )

    return MultipartBody.Part.createFormData(keyName, compressedImageFile.name, requestFile)

}

/**
 * Inverse of buildJwtHeader: "JWT abc" gives "abc", and strings without the prefix come back
 * unchanged.
 */
fun String.removeJwtPrefix(): String = this.removePrefix("JWT ")

fun buildJsonObject(key: String, value: Any): org.json.JSONObject = org.json.JSONObject().apply {
    // If put throws, the exception is printed and the object is returned without the entry.
    try {
        this.put(key, value)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

fun String.parseMonthDate(): Date {
    // The text before the first dash must be one of the twelve listed abbreviations. "Mar", for
    // example, is swapped for "3" so the string fits MM-dd-yyyy. Any other text leaves null and
    // the !! throws, and text that still doesn't match the pattern throws ParseException.
    val dateFormat = SimpleDateFormat("MM-dd-yyyy")
    val dateStr = this.substringBefore("-").substringAfterLast('-').capitalize(Locale.ROOT)
    val replaced = when (dateStr) {
        "Jan" -> "1"
        "Feb" -> "2"
        "Mar" -> "3"
        "Apr" -> "4"
        "May" -> "5"
        "Jun" -> "6"
        "Jul" -> "7"
        "Aug" -> "8"
        "Sep" -> "9"
        "Oct" -> "10"
        "Nov" -> "11"
        "Dec" -> "12"
        else -> null
    }
    val replacedDate = this.replace(dateStr, replaced!!)
    return dateFormat.parse(replacedDate)
}

fun Date.formatDate(pattern: String = "dd MMM hh:mm aa"): String{
    // The US locale keeps month names and the AM/PM marker in English regardless of device
    // settings; formatDateLocale uses the device locale instead.
    return SimpleDateFormat(pattern, Locale.US).format(this)
}

fun Date.formatDateLocale(pattern: String = "dd/MM/yyyy"): String{
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

/**
 * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing;
 * ParseException comes only when the text doesn't match the pattern.
 */
@Throws(ParseException::class)
fun String.parseDate(pattern: String = "dd/MM/yyyy"): Date = SimpleDateFormat(pattern, Locale.US).parse(this)

fun formatRupee(amount: Int): String{
    // Prefixes the rupee sign with no grouping or decimals: 1500 gives "₹1500", and -5 gives
    // "₹-5".
    return "\u20B9$amount"
}

// milliseconds as "X min Y sec", or seconds only when under a minute
fun formatDuration(millis: Int): String {
    // Integer division drops partial seconds, so 125999 ms gives 125 seconds and "2 min 5 sec".
    // 1500 ms gives "1 second", and anything under 1000 ms gives "0 second".
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return if (minutes > 0)
        "$minutes min $seconds sec"
    else if (seconds <= 1)
        "$seconds second"
    else
        "$seconds seconds"
}

// seconds as zero-padded HH:MM:SS
fun formatSeconds(totalSeconds: Int): String {
    // Each field is padded to two digits only when below 10: 3725 gives "01:02:05". Hours are not
    // capped, so 360000 gives "100:00:00".
    val hours = totalSeconds / 3600
    val remainder = totalSeconds - hours * 3600
    val minutes = remainder / 60
    val seconds = remainder - minutes * 60
    var time = ""
    if (hours < 10) time += "0"
    time += "$hours:"
    if (minutes < 10) time += "0"
    time += "$minutes:"
    if (seconds < 10) time += "0"
    return time + seconds
}

private fun deleteAllRealmData(realm: Realm) {
    // Removes every object in the given Realm; it must run inside a write transaction, as
    // clearUserData provides.
    realm.deleteAll()
}

fun clearUserData(context: Context) {
    // Assumes Realm is already initialised, as getAuthToken does before calling here; use closes
    // the instance after the transaction. After that, the three Room databases and the three
    // preference files are cleared. The downloaded video folder is deleted too, but only if it
    // exists as a directory.
    Realm.getDefaultInstance().use { it.executeTransaction { realm -> deleteAllRealmData(realm) } }
    CourseDatabase.getInstance(context).clearAllTables()
    BookmarkDatabase.getInstance(context).clearAllTables()
    NotesDatabase.getInstance(context).clearAllTables()
    // also clearing shared prefs
    context.getSharedPreferences("tordevik-student_code", Context.MODE_PRIVATE).edit().clear().apply()
    context.getSharedPreferences("global_pref", Context.MODE_PRIVATE).edit().clear().apply()
    context.getSharedPreferences("syncdatapref", Context.MODE_PRIVATE).edit().clear().apply()
    // remove downloaded videos
    val folderName = "eduassets"
    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .toString() + File.separator + folderName + File.separator+ "video"
    val file = File(path)
    if (file.isDirectory) {
        file.deleteRecursively()
    }

}

fun String.isCreatedStatus(): Boolean {
    return (this == "201")
}

fun String.isSuccessStatus(): Boolean {
    return (this == "success")
}


@Throws(ParseException::class)
fun daysBetween(endDate: String, startDate: String): Int {
    // Counts whole days by integer division of the millisecond gap: a 36-hour difference gives 1,
    // and an endDate before startDate gives a negative count. Both strings must match yyyy-MM-dd
    // or ParseException is thrown, and they are read in the default time zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val endTime = sdf.parse(endDate).time
    val startTime = sdf.parse(startDate).time
    val diff = endTime - startTime
    val seconds = diff / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    return (hours / 24).toInt()
}

fun Context.getExternalFile(folder: String = "images", fileName: String): File {
    // getExternalFilesDir can return null when shared storage is unavailable; File then treats the
    // name as a bare relative path.
    return File(this.getExternalFilesDir(folder), fileName)
}

fun <T> Context.extractResponseData(
    response: ApiResult<T>?
): T? {
    // A null response shows a toast and returns null. Otherwise a missing error means success and
    // data is returned, throwing if data is null; any error shows a generic toast and yields null.
    if (response == null) {
        showErrorToast("Handle Error")
        return null
    }
    return if (response.error == null) {
        response.data!!
    } else {
        response.error!!
        showErrorToast("Error please try again!")
        null
    }
}

fun getCurrentDate(pattern: String = "dd/MM/yyyy"): Date {
    // Formatting and then reparsing drops every field the pattern lacks, so the default pattern
    // yields today at midnight in the default time zone.
    with(SimpleDateFormat(pattern, Locale.US)) {
        return this.parse(this.format(Date()))
    }
}

fun getFormattedCurrentDate(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.US).format(Date())
}

fun authVideoUrl(url: String?, context: Context): com.bumptech.glide.load.model.GlideUrl {
    // The URL constructor runs first, so a null or malformed url throws before the token is read.
    // The header carries getAuthToken's return value as it is, including "No Token" when none is
    // stored, and reading it touches Realm on the calling thread.
    return com.bumptech.glide.load.model.GlideUrl(
        URL(url), com.bumptech.glide.load.model.LazyHeaders.Builder()
            .addHeader("Authorization", getAuthToken(context))
            .build()
    )
}

fun String.buildJwtHeader(): String {
    // "abc" gives "JWT abc"; removeJwtPrefix reverses it.
    return "JWT $this"
}

fun generateRandomString(length: Int): String{
    // Draws each character uniformly from 36 lowercase letters and digits using java.util.Random;
    // a length of 0 gives an empty string.
    val chars = "0123456789qwertyuiopasdfghjklzxcvbnm"
    val random = Random()
    val sb = StringBuilder(length)

    for (i in 0 until length) {
        sb.append(chars[random.nextInt(chars.length)])
    }

    return sb.toString()
}

/**
 * The helpers above under one name, for the callers that reach them as AppUtils.x (Java
 * and Kotlin alike).
 */
object AppUtils {
    @JvmStatic fun openVideoWhenOnline(context: Context, videoId: String, intent: Intent) = context.openVideoWhenOnline(videoId, intent)
    @JvmStatic fun vibrateDevice(context: Context) = context.vibrateDevice()
    @JvmStatic fun isSmallScreen(): Boolean = app.core.isSmallScreen()
    @JvmStatic fun setFullscreenOnTablet(window: Window) = window.setFullscreenOnTablet()
    @JvmStatic fun setTransparentStatusBar(activity: Activity) = activity.setTransparentStatusBar()
    @JvmStatic fun isUsbConnected(context: Context): Boolean = app.core.isUsbConnected(context)
    @JvmStatic @JvmOverloads fun createLoadingDialog(activity: Activity, isCancelable: Boolean = false, animationResId: Int? = null): AlertDialog = activity.createLoadingDialog(isCancelable, animationResId)
    @JvmStatic fun getFontCompat(activity: Activity, fontId: Int): Typeface? = activity.getFontCompat(fontId)
    @JvmStatic fun makeDialogBackgroundTransparent(alertDialog: AlertDialog) = alertDialog.makeDialogBackgroundTransparent()
    @JvmStatic fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()
    @JvmStatic fun isTablet(context: Context): Boolean = context.isTablet()
    @JvmStatic fun getPaletteColors(): IntArray = app.core.getPaletteColors()
    @JvmStatic fun getStoredUserValue(context: Context): String = context.getStoredUserValue()
    @JvmStatic fun getStoredApiKey(context: Context): String = context.getStoredApiKey()
    @JvmStatic @JvmOverloads fun showMessageDialog(context: Context, mediaResId: Int, msg: String, clickListener: ((Dialog) -> Unit)? = null): Dialog = context.showMessageDialog(mediaResId, msg, clickListener)
    @JvmStatic fun setNegativeButton(dialog: Dialog, text: String, onClicked: (Dialog) -> Unit) = dialog.setNegativeButton(text, onClicked)
    @JvmStatic fun setPositiveButton(dialog: Dialog, text: String, onClicked: (Dialog) -> Unit) = dialog.setPositiveButton(text, onClicked)
    @JvmStatic fun showErrorToast(context: Context, message: CharSequence): Toast = context.showErrorToast(message)
    @JvmStatic fun showInfoToast(context: Context, message: CharSequence): Toast = context.showInfoToast(message)
    @JvmStatic fun showSuccessToast(context: Context, message: CharSequence): Toast = context.showSuccessToast(message)
    @JvmStatic fun showSnackbar(receiver: Context, context: View, message: String) = receiver.showSnackbar(context, message)
    @JvmStatic fun showKeyboard(view: View) = view.showKeyboard()
    @JvmStatic fun makeInvisible(view: View) = view.makeInvisible()
    @JvmStatic fun hideView(view: View) = view.hideView()
    @JvmStatic fun showView(view: View) = view.showView()
    @JvmStatic fun applyViewEffect(view: View): View = view.applyViewEffect()
    @JvmStatic @JvmOverloads fun inflateView(viewGroup: ViewGroup, layoutRes: Int, attachToRoot: Boolean = false): View = viewGroup.inflateView(layoutRes, attachToRoot)
    @JvmStatic fun makeReadOnly(editText: EditText) = editText.makeReadOnly()
    @JvmStatic fun attachFabScrollBehavior(recyclerView: RecyclerView, fab: FloatingActionButton) = recyclerView.attachFabScrollBehavior(fab)
    @JvmStatic fun truncateText(string: String, truncationLength: Int): String = string.truncateText(truncationLength)
    @JvmStatic fun makeLinksClickable(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = textView.makeLinksClickable(*links)
    @JvmStatic fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    @JvmStatic fun setSoftInputHidden(window: Window) = window.setSoftInputHidden()
    @JvmStatic @JvmOverloads fun loadImageWithShimmer(imageView: ImageView, path: Any, context: Context, errorImage: Drawable? = null, shimmerFrameLayout: ShimmerFrameLayout) = imageView.loadImageWithShimmer(path, context, errorImage, shimmerFrameLayout)
    @JvmStatic @JvmOverloads fun loadImage(imageView: ImageView, path: Any, context: Context, errorImage: Drawable? = null) = imageView.loadImage(path, context, errorImage)
    @JvmStatic fun startShimmerEffect(shimmerFrameLayout: ShimmerFrameLayout) = shimmerFrameLayout.startShimmerEffect()
    @JvmStatic fun stopShimmerEffect(shimmerFrameLayout: ShimmerFrameLayout) = shimmerFrameLayout.stopShimmerEffect()
    @JvmStatic @JvmOverloads fun loadImageFromUrl(imageView: ImageView, url: String?, context: Context, errorImage: Drawable? = null) = imageView.loadImageFromUrl(url, context, errorImage)
    @JvmStatic fun getAuthToken(context: Context): String = app.core.getAuthToken(context)
    @JvmStatic fun getRealPath(uri: Uri, context: Context): String? = uri.getRealPath(context)
    @JvmStatic fun toFormRequestBody(string: String): RequestBody = string.toFormRequestBody()
    @JvmStatic fun capitalizeWords(string: String): String = string.capitalizeWords()
    @JvmStatic fun createImagePart(context: Context, keyName: String, photoPath: String): MultipartBody.Part? = context.createImagePart(keyName, photoPath)
    @JvmStatic fun removeJwtPrefix(string: String): String = string.removeJwtPrefix()
    @JvmStatic fun buildJsonObject(key: String, value: Any): org.json.JSONObject = app.core.buildJsonObject(key, value)
    /**
     * A null pattern passed from Java falls back to the extension's own default pattern.
     */
    @JvmStatic @JvmOverloads fun formatDate(date: Date, pattern: String? = "dd MMM hh:mm aa"): String = if (pattern == null) date.formatDate() else date.formatDate(pattern)
    @JvmStatic @JvmOverloads fun formatDateLocale(date: Date, pattern: String = "dd/MM/yyyy"): String = date.formatDateLocale(pattern)
    @JvmStatic @JvmOverloads fun parseDate(string: String, pattern: String = "dd/MM/yyyy"): Date = string.parseDate(pattern)
    @JvmStatic fun formatRupee(amount: Int): String = app.core.formatRupee(amount)
    @JvmStatic fun formatDuration(millis: Int): String = app.core.formatDuration(millis)
    @JvmStatic fun formatSeconds(totalSeconds: Int): String = app.core.formatSeconds(totalSeconds)
    @JvmStatic fun clearUserData(context: Context) = app.core.clearUserData(context)
    @JvmStatic fun isCreatedStatus(string: String): Boolean = string.isCreatedStatus()
    @JvmStatic fun isSuccessStatus(string: String): Boolean = string.isSuccessStatus()
    @JvmStatic fun daysBetween(endDate: String, startDate: String): Int = app.core.daysBetween(endDate, startDate)
    @JvmStatic @JvmOverloads fun getExternalFile(context: Context, folder: String = "images", fileName: String): File = context.getExternalFile(folder, fileName)
    @JvmStatic fun <T> extractResponseData(context: Context, response: ApiResult<T>?): T? = context.extractResponseData(response)
    @JvmStatic @JvmOverloads fun getCurrentDate(pattern: String = "dd/MM/yyyy"): Date = app.core.getCurrentDate(pattern)
    @JvmStatic fun getFormattedCurrentDate(pattern: String): String = app.core.getFormattedCurrentDate(pattern)
    @JvmStatic fun authVideoUrl(url: String?, context: Context): com.bumptech.glide.load.model.GlideUrl = app.core.authVideoUrl(url, context)
    @JvmStatic fun buildJwtHeader(string: String): String = string.buildJwtHeader()
}
