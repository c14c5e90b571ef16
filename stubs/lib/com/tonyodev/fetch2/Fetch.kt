// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.Func

/**
 * A download manager: enqueued requests download on background threads (over OkHttp), and
 * listeners and callbacks are called on the main thread. Downloads are kept in memory only.
 */
interface Fetch {
    val namespace: String
    val isClosed: Boolean

    /**
     * Queues [request]. [func] gets the request once it is queued (or already queued or running);
     * [func2] gets an error when it cannot be queued.
     */
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch

    /** Stops a queued or running download; [FetchListener.onPaused] follows. Enqueueing the same request again starts it over. */
    fun pause(id: Int): Fetch

    /** Tells [func] whether any download is queued or running (or only added, with [includeAddedDownloads]). */
    fun hasActiveDownloads(includeAddedDownloads: Boolean, func: Func<Boolean>): Fetch

    fun addListener(listener: FetchListener): Fetch

    fun removeListener(listener: FetchListener): Fetch

    /** Stops running downloads without further callbacks; the instance cannot be used afterwards. */
    fun close()

    companion object Impl {
        /** A new instance for [fetchConfiguration]. */
        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}
