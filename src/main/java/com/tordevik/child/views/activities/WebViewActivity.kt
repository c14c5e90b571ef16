/*
 * Shows a URL, passed as an intent extra, in a WebView with a progress bar. Callers start it
 * through the companion helpers, which put the URL under the "url" extra. onCreate then binds the
 * layout, sets up the WebView and loads that URL. Page errors go to WebErrorHandler, and progress
 * updates from WebChromeClient drive the progress indicator.
 */
package com.tordevik.child.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.AppUtils
import app.core.WebErrorHandler
import app.databinding.WebProgressBinding
import com.tordevik.child.R

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: WebProgressBinding

    private fun setupWebView() {
        val webView: WebView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            // Pages see a desktop browser user agent instead of the WebView default one.
            userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36"
        }

        webView.webViewClient = WebErrorHandler(this, binding.container)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                setProgressIndicator(newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    private fun setProgressIndicator(newProgress: Int) {
        // Progress from 0 to 80 shows the bar with that value. Above 80, such as 81 or 100, the
        // bar is hidden, so it disappears before the load fully ends.
        if (newProgress in 0..80) {
            AppUtils.showView(binding.progressIndicator)
            binding.progressIndicator.progress = newProgress
        } else {
            AppUtils.hideView(binding.progressIndicator)
        }
    }

    private fun loadInitialUrl() {
        // Without a url extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra(URL_EXTRA)?.let { binding.webView.loadUrl(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // Settings and clients are set before loading, so the first page already uses them.
        setupWebView()
        loadInitialUrl()
    }
    companion object {
        private const val URL_EXTRA = "url"

        fun openUrl(context: Context, url: String) {
            Intent(context, WebViewActivity::class.java).also {
                it.putExtra(URL_EXTRA, url)
                context.startActivity(it)
            }
        }

        fun openPrivacyPolicy(context: Context) {
            openUrl(context, "https://learning-portal.example/privacy-policy")
        }

        fun openTermsConditions(context: Context) {
            openUrl(context, "https://learning-portal.example/terms-conditions")
        }
    }
}
