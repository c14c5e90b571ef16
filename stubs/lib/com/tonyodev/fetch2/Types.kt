// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.Downloader

enum class Priority(val value: Int) {
    LOW(-1),
    NORMAL(0),
    HIGH(1)
}

/** Which network a download may use; this stand-in does not watch the network and treats every value alike. */
enum class NetworkType(val value: Int) {
    GLOBAL_OFF(-1),
    ALL(0),
    UNMETERED(1),
    WIFI_ONLY(2)
}

enum class Status(val value: Int) {
    NONE(0),
    QUEUED(1),
    DOWNLOADING(2),
    PAUSED(3),
    COMPLETED(4),
    CANCELLED(5),
    FAILED(6),
    REMOVED(7),
    DELETED(8),
    ADDED(9)
}

/**
 * Why a download or a request failed. [throwable] and [httpResponse] hold the details of the
 * latest failure of that kind.
 */
enum class Error(val value: Int) {
    UNKNOWN(-1),
    NONE(0),
    FILE_NOT_CREATED(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    REQUEST_NOT_SUCCESSFUL(12),
    UNKNOWN_IO_ERROR(13),
    FETCH_INSTANCE_IS_CLOSED(16);

    @Volatile
    var throwable: Throwable? = null

    @Volatile
    var httpResponse: Downloader.Response? = null
}
