// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2core

/** One byte range of a download; this stand-in downloads each file as a single block. */
interface DownloadBlock {
    val downloadId: Int
    val blockPosition: Int
    val startByte: Long
    val endByte: Long
    val downloadedBytes: Long
    val progress: Int
}

/** Why a [FetchObserver] was called. */
enum class Reason {
    NOT_SPECIFIED,
    OBSERVER_ATTACHED,
    REPORTING
}

/** Receives changes of an observed value. */
interface FetchObserver<T> {
    fun onChanged(data: T, reason: Reason)
}

/** Holder of the server response type that download errors carry. */
interface Downloader {
    /** What the server answered: status [code], body length and headers, and the body text of a failed answer. */
    class Response(
        val code: Int,
        val isSuccessful: Boolean,
        val contentLength: Long,
        val responseHeaders: Map<String, List<String>>,
        val errorResponse: String?
    )
}
