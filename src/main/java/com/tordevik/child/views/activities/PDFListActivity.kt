/*
 * Shows one chapter's PDF. It opens the viewer straight away when the file is already saved, and
 * otherwise lets a single button start, pause and restart a Fetch download of it. onCreate
 * observes the chapter data and wires the button to the file name and link. It then builds the
 * Fetch instance and registers fetchListener on it. startDownload records each request in
 * downloads and enqueues it. The listener removes finished requests and opens PDFViewActivity with
 * the bare file name once that list is empty. onDestroy detaches the listener before closing
 * Fetch.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import android.os.Bundle
import android.util.Log
import app.core.AppUtils
import app.core.FetchProvider
import app.databinding.ButtonListBinding
import app.viewmodel.CourseCoreDataViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.androidx.viewmodel.ext.android.viewModel

class PDFListActivity : BaseActivity(), LogTagProvider {
    private val viewModel by viewModel<CourseCoreDataViewModel>()
    private val binding: ButtonListBinding by lazy {
        ButtonListBinding.inflate(layoutInflater)
    }
    private val disposables = CompositeDisposable()
    private lateinit var fetch: Fetch
    /**
     * Requests enqueued by this screen. Pause acts on the first entry, and the viewer opens when
     * completions have emptied the list.
     */
    private val downloads: ArrayList<Request> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)

        setContentView(binding.root)
        // Falls back to chapter id 0 when the extra is missing.
        val chapterID = intent.getIntExtra("chapterID", 0)

        viewModel.chaptersLiveData(chapterID).observe(this) { chapters ->
            chapters?.takeIf { it.isNotEmpty() }?.let {
                // Only the first chapter's PDF is used, and an empty list is skipped.
                val pdfFileName = it[0].pdfFileName
                val pdfLink = it[0].pdfLink

                // The file name must be non-null here, because !! throws on null before any lookup
                // happens.
                val savedPdfFile = AppUtils.getExternalFile(this@PDFListActivity, "pdf", pdfFileName!!)
                // finish does not leave this lambda, so the button below is still wired after the
                // viewer has been started.
                if (savedPdfFile.exists()) {
                    AnkoInternals.internalStartActivity(this@PDFListActivity, PDFViewActivity::class.java, arrayOf(Pair("filePath", pdfFileName)))
                    finish()
                }

                PushDownAnim.setPushDownAnimTo(binding.actionButton).setOnClickListener {
                    val tag = loggerTag
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, "pdfLink->$pdfLink")
                    }
                    // The button's label doubles as its state: "View", the pause label, or
                    // anything else, which covers the initial and resume labels and starts a
                    // download.
                    if (binding.actionButton.text == "View") {
                        AnkoInternals.internalStartActivity(this@PDFListActivity, PDFViewActivity::class.java, arrayOf(Pair("filePath", pdfFileName)))
                        finish()
                    } else if (binding.actionButton.text == getString(R.string.label_pause)) {
                        // Assumes a request was added by startDownload earlier. Pausing works on
                        // whichever request is first in downloads.
                        fetch.pause(downloads[0].id)
                        binding.actionButton.text = getString(R.string.label_resume)
                        binding.subtitleText.text = getString(R.string.subtitle_paused)
                    } else {
                        // The resume label also lands in this branch, so resuming enqueues a
                        // request again through startDownload rather than calling a resume method
                        // on Fetch.
                        if (AppUtils.isNetworkConnected(this@PDFListActivity)) {
                            binding.subtitleText.text = getString(R.string.subtitle_downloading)
                            binding.actionButton.text = getString(R.string.label_pause)
                            AppUtils.showSnackbar(
                                this@PDFListActivity,
                                binding.contentLayout,
                                "Downloading PDF"
                            )

                            // The destination is the same external path that was checked on entry,
                            // so a finished download is found by that check next time.
                            val pdf = AppUtils.getExternalFile(this@PDFListActivity, "pdf", pdfFileName)
                            val pdfDirectoryPath = pdf.absolutePath
                            startDownload(pdfLink!!, pdfDirectoryPath)
                        } else AppUtils.showErrorToast(
                            this@PDFListActivity,
                            getString(R.string.not_connected_to_internet)
                        )
                    }
                }
            }
        }
        // Only one download runs at a time. The notification provider hands back this activity's
        // fetch for every namespace. That lateinit is read when the provider asks for it, after
        // the assignment below.
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(this)
            .setDownloadConcurrentLimit(1)
            .setNotificationManager(object : FetchProvider(this) {
                override fun getFetchInstanceForNamespace(namespace: String): Fetch {
                    return fetch
                }
            })
            .build()

        fetch = Fetch.getInstance(fetchConfiguration)

        // Removed again in onDestroy, before the instance is closed.
        fetch.addListener(fetchListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()

        fetch.removeListener(fetchListener)
        fetch.close()
    }

    private fun startDownload(url: String, filePath: String) {
        // The token goes into the Authorization header exactly as AppUtils returns it.
        val authToken = AppUtils.getAuthToken(this)
        val request = Request(url, filePath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        request.addHeader("Authorization", authToken)
        // The duplicate check relies on Request equality, so a repeated tap that rebuilds the same
        // request does not add a second entry.
        if (!downloads.contains(request)) downloads.add(request)
        // Both callbacks only log, and each asserts its argument is non-null.
        fetch.enqueue(request, { result: Request? -> logResult(result!!) }) { error: Error? ->
            logError(
                error!!
            )
        }
    }

    private fun logResult(result: Request) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "result ->" + result.id)
        }
    }

    private fun logError(error: Error) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            // Logs "null" when the error carries no HTTP response.
            Log.i(tag, "error ->" + error.httpResponse?.code)
        }
    }

    override fun onBackPressed() {
        // The check runs asynchronously, so back navigation happens inside the callback, and only
        // when nothing is active.
        fetch.hasActiveDownloads(false) { areDownloadsRunning: Boolean ->
            if (!areDownloadsRunning) {
                super.onBackPressed()
            } else {
                AppUtils.showInfoToast(
                    this,
                    "Can't go back while download is still active."
                )
            }
        }
    }

    private val fetchListener: FetchListener = object : FetchListener {
        override fun onCompleted(download: Download) {
            // Matching is by request equality against the entries stored in startDownload.
            downloads.remove(download.request)
            // Open the viewer once every queued request has completed.
            if (downloads.isEmpty()) {
                AppUtils.hideView(binding.subtitleText)
                binding.actionButton.text = "View"
                // Keeps only the last path segment. For example, ".../pdf/ch1.pdf" becomes
                // "ch1.pdf", the same form passed as filePath by the other launches.
                val filePath = download.file.split("/").last()
                Log.d("pdf", "onCompleted: $filePath")
                AnkoInternals.internalStartActivity(this@PDFListActivity, PDFViewActivity::class.java, arrayOf(Pair("filePath", filePath)))
                finish()
            }
        }

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
        }

        override fun onDeleted(download: Download) {

        }

        override fun onWaitingNetwork(download: Download) {
            // A download waiting for a network is paused rather than left queued. The user has to
            // restart it with the button.
            fetch.pause(download.id)
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "ETA -> $etaInMilliSeconds")
            }
        }

        override fun onPaused(download: Download) {
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        }

        override fun onRemoved(download: Download) {
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "Error -> ${error.throwable?.message}")
            }
            AppUtils.showErrorToast(this@PDFListActivity, "Download failed")
            // With the resume label set, the next tap takes the branch that enqueues the request
            // again. The subtitle text stays as it was.
            binding.actionButton.text = getString(R.string.label_resume)
        }

        override fun onResumed(download: Download) {

        }

        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        }

        override fun onCancelled(download: Download) {

        }

        override fun onAdded(download: Download) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "Added " + download.file)
            }
        }
    }
}
