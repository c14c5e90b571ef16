package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import com.tordevik.child.R
import com.tordevik.child.data.local.prefs.GlobalPreferences
import app.core.AppUtils
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.github.barteksc.pdfviewer.j.f_2
import d.j.a.c_2
import d.j.a.g_2
import d.j.a.h_2
import d.j.a.i_2
import d.j.a.o
import d.j.a.r
import d.j.a.s
import d.j.a.w
import org.jetbrains.anko.AnkoLogger as e_2

/**
 * Shows a PDF named by the "filePath" extra. When given "pdfUrl" and "pdfName", it downloads the
 * file first if it is not yet on disk.
 */
class PDFViewActivity : BaseActivity(), e_2 {

    private var filePath: String? = null
    private var pdfUrl: String? = null
    private var currentPage = 0
    private lateinit var preferences: GlobalPreferences
    private fun showErrorToast(e: Throwable) {
        AppUtils.showErrorToast(this, e.message ?: "Error pdf")
    }


    private val errorListener: com.github.barteksc.pdfviewer.j.c_2 = com.github.barteksc.pdfviewer.j.c_2 { e ->
        showErrorToast(e)
    }
    private lateinit var fetch: h_2
    private val downloads = mutableListOf<w>()
    private fun onPageChanged(page: Int, pageCount: Int) {
        // This is the page that onPause saves for the file.
        currentPage = page
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "$page of $pageCount")
    }

    private val pageChangeListener = f_2 { page, pageCount ->
        onPageChanged(page, pageCount)
    }

    private fun loadPdf(s: String) {
        // loadPdf also runs from the download completion callback, which can arrive after the
        // activity has been destroyed.
        if (!isDestroyed) {
            val file = AppUtils.getExternalFile(this, "pdf", s)
            // Reopening the same file name resumes at the page saved in onPause.
            currentPage = preferences.getPdfPage(s)

            pdfView.u(file)
                .b(currentPage)
                .f(true)
                .s(true)
                .e(true)
                .l(pageChangeListener)
                .k(errorListener)
                .c(false)
                .p(null)
                .q(com.github.barteksc.pdfviewer.l.a(this))
                .d(true)
                .r(0)
                .a(true)
                .h(com.github.barteksc.pdfviewer.i.a(pdfView))
                .m(com.github.barteksc.pdfviewer.n.b_2.WIDTH)
                .g(true)
                .o(true)
                .n(true)
                .j(false)
                .i()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(this.window)
        AppUtils.setTransparentStatusBar((this))
        setContentView(R.layout.activity_pdfview)
        preferences = GlobalPreferences(this)
        val fetchConfiguration = i_2.a(this)
            .b(1)
            .c(object : d.j.a.b_2(this@PDFViewActivity) {
                // Every namespace resolves to this activity's fetch instance
                override fun a(namespace: String): h_2 {
                    return fetch
                }
            })
            .a()
        fetch = h_2.a_4.a(fetchConfiguration)

        fetch.H(downloadListener)
        // "filePath" holds a bare file name resolved under the "pdf" folder, not a full path.
        filePath = intent.getStringExtra("filePath")
        filePath?.let {
            loadPdf(it)
        }
        pdfUrl = intent.getStringExtra("pdfUrl")
        val pdfName = intent.getStringExtra("pdfName")
        if (pdfUrl != null) {
            n.a.a.a("PDF url -> $pdfUrl")
            // A file already downloaded under pdfName is shown without touching the network.
            val file = AppUtils.getExternalFile(this, "pdf", pdfName!!)
            if (file.exists()) {
                loadPdf(pdfName)
            } else {
                startDownload(pdfUrl!!, file.absolutePath)
            }
        }
    }

    private fun startDownload(url: String, filePath: String) {
        val request = w(url, filePath)
        request.q(s.HIGH)
        request.n(r.ALL)
        downloads.add(request)
        fetch.K(request, { result -> logResult(result) }, { error -> logError(error) })
    }

    private fun logResult(result: w) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "result ->${result.id}")
    }

    private fun logError(error: g_2) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "error ->${error.httpResponse?.code}")
    }

    override fun onPause() {
        super.onPause()
        // A page is saved only when the PDF came through "filePath". PDFs opened from "pdfUrl"
        // leave filePath null, so their position is not stored.
        filePath?.let {
            preferences.setPdfPage(it, currentPage)
        }
    }

    private val downloadListener = object : o {
        override fun a(
            download: c_2,
            downloadBlocks: List<d.j.b.c_2>,
            totalBlocks: Int
        ) {

        }

        override fun b(download: c_2, error: g_2, throwable: Throwable?) {
            if (Log.isLoggable(this@PDFViewActivity.x(), Log.INFO)) Log.i(this@PDFViewActivity.x(), "Error -> ${error.throwable?.message}")
            AppUtils.showErrorToast(this@PDFViewActivity, "Download failed")
        }

        override fun c(download: c_2, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            if (Log.isLoggable(this@PDFViewActivity.x(), Log.INFO)) Log.i(this@PDFViewActivity.x(), "ETA -> $etaInMilliSeconds")
        }

        override fun d(download: c_2, downloadBlock: d.j.b.c_2, totalBlocks: Int) {

        }

        override fun h(download: c_2) {
            if (Log.isLoggable(this@PDFViewActivity.x(), Log.INFO)) Log.i(this@PDFViewActivity.x(), "Added ${download.T()}")
        }

        override fun k(download: c_2) {

        }

        override fun n(download: c_2) {
            fetch.F(download.id)
        }

        override fun o(download: c_2) {
        }

        override fun q(download: c_2) {

        }

        override fun s(download: c_2) {
        }

        override fun u(download: c_2) {

        }

        override fun x(download: c_2) {
            downloads.remove(download.o())

            // loadPdf takes a name, so only the part after the last "/" is passed. For example,
            // "x/pdf/unit2.pdf" becomes "unit2.pdf".
            val fileName = download.T().split("/").last()
            loadPdf(fileName)
        }

        override fun y(download: c_2, downloadNow: Boolean) {
        }

    }

}

// The view of activity_pdfview, looked up as the removed synthetic property did.
private val PDFViewActivity.pdfView: com.github.barteksc.pdfviewer.PDFView
    get() = findViewById(R.id.pdfView)
