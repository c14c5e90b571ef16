/*
 * Displays a PDF stored in the app's external "pdf" folder, either opening it directly or
 * downloading it first. onCreate reads the intent extras and picks a path: "filePath" loads at
 * once, while "pdfUrl" plus "pdfName" loads an existing copy or queues a Fetch download whose
 * completion listener calls loadPdf. loadPdf restores the last saved page from GlobalPreferences,
 * and the page-change listener keeps currentPage current so onPause can store it. The Fetch
 * instance is created in onCreate and must be closed in onDestroy.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import com.tordevik.child.R
import com.tordevik.child.data.local.prefs.GlobalPreferences
import app.core.AppUtils
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import app.core.FetchProvider
import app.debug.DebugLog
import org.jetbrains.anko.AnkoLogger

class PDFViewActivity : BaseActivity(), AnkoLogger {

    private var filePath: String? = null
    private var pdfUrl: String? = null
    /**
     * Page reported by the viewer; it is seeded from preferences in loadPdf and written back in
     * onPause.
     */
    private var currentPage = 0
    private lateinit var preferences: GlobalPreferences
    private fun showErrorToast(e: Throwable) {
        AppUtils.showErrorToast(this, e.message ?: "Error pdf")
    }


    /**
     * Shows the throwable's message in a toast, or "Error pdf" when the message is null.
     */
    private val errorListener: com.github.barteksc.pdfviewer.listener.OnErrorListener = com.github.barteksc.pdfviewer.listener.OnErrorListener { e ->
        showErrorToast(e)
    }
    private lateinit var fetch: Fetch
    /**
     * Requests still in flight: added in startDownload and removed in onCompleted.
     */
    private val downloads = mutableListOf<Request>()
    private fun onPageChanged(page: Int, pageCount: Int) {
        currentPage = page
        // Logs a line such as "3 of 10", but only when INFO logging is enabled for this tag.
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "$page of $pageCount")
    }

    private val pageChangeListener = OnPageChangeListener { page, pageCount ->
        onPageChanged(page, pageCount)
    }

    /**
     * Takes a bare file name, not a path, and resolves it inside the "pdf" folder.
     */
    private fun loadPdf(s: String) {
        // A download can finish after the activity is gone, so loading is skipped once it is
        // destroyed.
        if (!isDestroyed) {
            val file = AppUtils.getExternalFile(this, "pdf", s)
            // Reopening the same name resumes at its stored page, which defaultPage below applies.
            currentPage = preferences.getPdfPage(s)

            pdfView.fromFile(file)
                .defaultPage(currentPage)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .onPageChange(pageChangeListener)
                .onError(errorListener)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(this))
                .enableAntialiasing(true)
                .spacing(0)
                .autoSpacing(true)
                .linkHandler(com.github.barteksc.pdfviewer.link.DefaultLinkHandler(pdfView))
                .pageFitPolicy(com.github.barteksc.pdfviewer.util.FitPolicy.WIDTH)
                .fitEachPage(true)
                .pageSnap(true)
                .pageFling(true)
                .nightMode(false)
                .load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(this.window)
        AppUtils.setTransparentStatusBar((this))
        setContentView(R.layout.activity_pdfview)
        preferences = GlobalPreferences(this)
        // A concurrent limit of 1 means queued downloads run one at a time.
        val fetchConfiguration = FetchConfiguration.Builder(this)
            .setDownloadConcurrentLimit(1)
            .setNotificationManager(object : FetchProvider(this@PDFViewActivity) {
                // Every namespace resolves to this activity's fetch instance
                override fun getFetchInstanceForNamespace(namespace: String): Fetch {
                    return fetch
                }
            })
            .build()
        fetch = Fetch.getInstance(fetchConfiguration)

        // The listener is added before any request is enqueued, so it receives onCompleted for the
        // downloads started below.
        fetch.addListener(downloadListener)
        filePath = intent.getStringExtra("filePath")
        filePath?.let {
            loadPdf(it)
        }
        pdfUrl = intent.getStringExtra("pdfUrl")
        val pdfName = intent.getStringExtra("pdfName")
        // Both branches can run if the intent carries filePath and pdfUrl together.
        if (pdfUrl != null) {
            DebugLog.log("PDF url -> $pdfUrl")
            // pdfName is required whenever pdfUrl is present, and a missing extra throws here.
            val file = AppUtils.getExternalFile(this, "pdf", pdfName!!)
            if (file.exists()) {
                loadPdf(pdfName)
            } else {
                // The target is the same file path that was checked above, so onCompleted can
                // recover the name from it.
                startDownload(pdfUrl!!, file.absolutePath)
            }
        }
    }

    private fun startDownload(url: String, filePath: String) {
        val request = Request(url, filePath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        downloads.add(request)
        // The callbacks only log whether the enqueue succeeded; loading waits for onCompleted.
        fetch.enqueue(request, { result -> logResult(result) }, { error -> logError(error) })
    }

    private fun logResult(result: Request) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "result ->${result.id}")
    }

    private fun logError(error: Error) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "error ->${error.httpResponse?.code}")
    }

    override fun onPause() {
        super.onPause()
        // The page is stored only under the filePath extra, the same key loadPdf reads when that
        // extra opened the file.
        filePath?.let {
            preferences.setPdfPage(it, currentPage)
        }
    }

    override fun onDestroy() {
        // The listener is removed before close so no callback reaches this activity while it is
        // being torn down.
        fetch.removeListener(downloadListener)
        fetch.close()
        super.onDestroy()
    }

    private val downloadListener = object : FetchListener {
        override fun onStarted(
            download: Download,
            downloadBlocks: List<DownloadBlock>,
            totalBlocks: Int
        ) {

        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            if (Log.isLoggable(this@PDFViewActivity.loggerTag, Log.INFO)) Log.i(this@PDFViewActivity.loggerTag, "Error -> ${error.throwable?.message}")
            AppUtils.showErrorToast(this@PDFViewActivity, "Download failed")
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            if (Log.isLoggable(this@PDFViewActivity.loggerTag, Log.INFO)) Log.i(this@PDFViewActivity.loggerTag, "ETA -> $etaInMilliSeconds")
        }

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {

        }

        override fun onAdded(download: Download) {
            if (Log.isLoggable(this@PDFViewActivity.loggerTag, Log.INFO)) Log.i(this@PDFViewActivity.loggerTag, "Added ${download.file}")
        }

        override fun onCancelled(download: Download) {

        }

        override fun onWaitingNetwork(download: Download) {
            // A download waiting for a network is paused instead of being left to wait.
            fetch.pause(download.id)
        }

        override fun onDeleted(download: Download) {
        }

        override fun onPaused(download: Download) {

        }

        override fun onRemoved(download: Download) {
        }

        override fun onResumed(download: Download) {

        }

        override fun onCompleted(download: Download) {
            downloads.remove(download.request)

            // Reduces the full path to the name loadPdf expects, for example ".../pdf/book.pdf"
            // becomes "book.pdf".
            val fileName = download.file.split("/").last()
            loadPdf(fileName)
        }

        override fun onQueued(download: Download, downloadNow: Boolean) {
        }

    }

}

// The view of activity_pdfview, looked up as the removed synthetic property did.
private val PDFViewActivity.pdfView: com.github.barteksc.pdfviewer.PDFView
    get() = findViewById(R.id.pdfView)
