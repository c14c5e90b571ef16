/*
 * Plays a live class page in a full-screen WebView, using the URL and cookie from the starting
 * intent. It answers the page's camera and microphone requests with runtime permission checks.
 * onCreate sets up cookies, settings and the page clients, then loads the URL; the screen starts
 * locked to landscape, and the image view toggles between portrait and landscape. Each media
 * request goes through Dexter and ends in answerRequest, which grants or denies a given request
 * once. Back opens a confirmation dialog, and confirming leaves the screen and destroys the
 * WebView, which onDestroy also does.
 */
package com.tordevik.child.views.activities

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.core.WebErrorHandler
import app.core.loadImage
import app.databinding.CardButtonsBinding
import app.databinding.WebPageBinding
import com.tordevik.child.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.PermissionListener

class ConfWebActivity : AppCompatActivity() {
    private lateinit var url: String
    private var cookie: String? = null
    private lateinit var myWebView: WebView
    private var isPreviouslyRecorded = false
    private var isPortrait = true
    private var answeredRequest: PermissionRequest? = null
    private val binding by lazy { WebPageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call comes first.
        setFullScreen()
        setContentView(binding.root)
        url = intent.getStringExtra("live_video_url") ?: ""
        cookie = intent.getStringExtra("cookie") ?: ""
        myWebView = findViewById<WebView>(R.id.webview)
        setLandscape()
        isPreviouslyRecorded = intent.getBooleanExtra("prevous_recorded", false)
        // FLAG_SECURE keeps the class out of screenshots and screen recordings.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        if (cookie != null) {
            cookieManager.setCookie(url, cookie)
        }
        // Lets content that this WebView loads from other hosts set and send its own cookies.
        cookieManager.setAcceptThirdPartyCookies(myWebView, true)
        myWebView.getSettings().setJavaScriptEnabled(true)
        myWebView.getSettings().setDomStorageEnabled(true)
        // Lets the page start audio and video without a tap.
        myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false)
        // A fixed user agent string replaces the WebView default, so the page sees the same client
        // string on every device.
        myWebView.getSettings().userAgentString =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36"
        myWebView.setWebViewClient(WebErrorHandler(this, binding.webContainer))
        myWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                val resources = request.resources ?: return
                // A request for both camera and microphone starts both checks. Whichever result
                // arrives first answers the whole request, and answerRequest ignores the later
                // one.
                for (resource in resources) {
                    Log.d("nora", "onPermissionRequest: $resource")
                    when (resource) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            requestAudioPermission(request)
                        }

                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            requestCameraPermission(request)
                        }
                    }
                }
            }
        })
        // Form data, history and cache are cleared before loading, so nothing from an earlier page
        // carries into this one.
        myWebView.clearFormData()
        myWebView.clearHistory()
        myWebView.clearCache(true)

        Log.d("nora", "live video url on screen: $url")
        myWebView.loadUrl(url)
        binding.imageView.setOnClickListener { v ->
            onToggleOrientation(v)

        }
    }


    private fun requestAudioPermission(request: PermissionRequest) {
        Dexter.withActivity(this).withPermission(android.Manifest.permission.RECORD_AUDIO)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    answerRequest(request, true)
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: com.karumi.dexter.listener.PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continuing lets the system permission dialog appear without a separate
                    // rationale screen.
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }

                // On denial the page's request is denied, unless it was already answered.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    answerRequest(request, false)
                }
            }).onSameThread().check()
    }

    private fun requestCameraPermission(request: PermissionRequest) {
        Dexter.withActivity(this).withPermission(android.Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    answerRequest(request, true)
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: com.karumi.dexter.listener.PermissionRequest?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    answerRequest(request, false)
                }
            }).onSameThread().check()
    }

    // A page's request may be granted or denied only once.
    private fun answerRequest(request: PermissionRequest, granted: Boolean) {
        // This is an identity check that remembers only the last answered request, so a new
        // request object from the page is answered again.
        if (answeredRequest === request) return
        answeredRequest = request
        // A grant passes every resource the page asked for, not only the one whose permission was
        // checked.
        if (granted) request.grant(request.resources) else request.deny()
    }

    override fun onDestroy() {
        super.onDestroy()
        myWebView.clearCache(true)
        myWebView.clearHistory()
        myWebView.destroy()
    }

    private fun setFullScreen() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * isPortrait starts true while onCreate locks landscape, so it names the orientation the next
     * tap applies: the first tap goes to portrait, and the second goes back to landscape.
     */
    private fun onToggleOrientation(v: View) {
        if (isPortrait) {
            setPortrait()
        } else {
            setLandscape()
        }
        isPortrait = !isPortrait
    }

    /**
     * Each back press builds a new dialog. Its positive button leaves the class, and its negative
     * button only dismisses the dialog.
     */
    private fun showExitDialog() {

        val dialog = Dialog(this)
        val liveTestBinding = CardButtonsBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(liveTestBinding.root)
        dialog.show()
        liveTestBinding.iconImage.loadImage(R.drawable.exit, this)
        liveTestBinding.labelText.text = "Sure to exit from class?"
        liveTestBinding.positiveButton.apply {
            text = "Yes"
            setOnClickListener {
                onExitConfirmed(dialog, it)
            }
        }
        liveTestBinding.negativeButton.apply {
            text = "No"
            setOnClickListener {
                onExitCancelled(dialog, it)
            }
        }
    }

    // Function to handle the "Yes" button click
    private fun onExitConfirmed(dialog: Dialog, view: View) {
        // Calling super.onBackPressed skips this class's override, which would open the dialog
        // again, so the screen is left.
        super.onBackPressed()
        myWebView.clearCache(true)
        myWebView.clearHistory()
        myWebView.destroy()
        dialog.dismiss()
    }

    // Function to handle the "No" button click
    private fun onExitCancelled(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    override fun onBackPressed() {
        // Show the exit dialog when the back button is pressed
        showExitDialog()
    }

    private fun setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    private fun setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

}
