// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import android.content.Context

/** Resolves the [Fetch] instance that owns a namespace, for download notifications. */
interface FetchNotificationManager {
    fun getFetchInstanceForNamespace(namespace: String): Fetch
}

/**
 * Base the app subclasses to tell which [Fetch] owns a namespace. This stand-in posts no
 * notifications: it only keeps the context and answers [getFetchInstanceForNamespace].
 */
abstract class DefaultFetchNotificationManager(context: Context) : FetchNotificationManager {
    val context: Context = context.applicationContext ?: context

    abstract override fun getFetchInstanceForNamespace(namespace: String): Fetch
}
