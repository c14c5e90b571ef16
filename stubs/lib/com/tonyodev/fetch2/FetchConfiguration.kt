// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import android.content.Context

/** Settings of a [Fetch] instance; made with [Builder]. */
class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val fetchNotificationManager: FetchNotificationManager?
) {
    class Builder(context: Context) {
        private val appContext: Context = context.applicationContext ?: context
        private var namespace = "DefaultFetchNamespace"
        private var concurrentLimit = 1
        private var notificationManager: FetchNotificationManager? = null

        fun setNamespace(namespace: String?): Builder {
            if (!namespace.isNullOrEmpty()) this.namespace = namespace
            return this
        }

        /** How many downloads run at once (at least 1). */
        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int): Builder {
            require(downloadConcurrentLimit >= 0) { "Concurrent limit cannot be less than 0" }
            concurrentLimit = maxOf(1, downloadConcurrentLimit)
            return this
        }

        fun setNotificationManager(fetchNotificationManager: FetchNotificationManager?): Builder {
            notificationManager = fetchNotificationManager
            return this
        }

        fun build(): FetchConfiguration =
            FetchConfiguration(appContext, namespace, concurrentLimit, notificationManager)
    }
}
