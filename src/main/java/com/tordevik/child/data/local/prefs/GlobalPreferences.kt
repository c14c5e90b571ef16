package com.tordevik.child.data.local.prefs

import android.content.Context
import app.prefs.GlobalPrefs

/**
 * The last page read of each PDF, by file name, kept in the global preferences file. A PDF never
 * opened reads as page 0.
 */
class GlobalPreferences(context: Context) {
    private val prefs = GlobalPrefs(context)

    fun getPdfPage(fileName: String): Int = prefs.getInt(PDF_PAGE_PREFIX + fileName)

    fun setPdfPage(fileName: String, page: Int) {
        prefs.setInt(PDF_PAGE_PREFIX + fileName, page)
    }

    private companion object {
        const val PDF_PAGE_PREFIX = "pdf_page_"
    }
}
