package app.core

import android.content.Context
import com.tonyodev.fetch2.DefaultFetchNotificationManager

/**
 * Notification manager for a Fetch configuration; subclasses answer
 * getFetchInstanceForNamespace with the Fetch instance that owns the namespace.
 */
abstract class FetchProvider(context: Context) : DefaultFetchNotificationManager(context)
