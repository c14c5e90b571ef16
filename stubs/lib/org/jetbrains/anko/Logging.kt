// Stand-in for Anko (org.jetbrains.anko:anko-commons), which no registry here serves: only the members the app calls.
package org.jetbrains.anko

import android.util.Log

/** Gives a class a log tag (its simple name, cut to the 23 characters Log allows) and the log extensions below. */
interface AnkoLogger {
    val loggerTag: String
        get() {
            val name = javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }
            return if (name.length <= 23) name else name.substring(0, 23)
        }
}

@PublishedApi
internal inline fun AnkoLogger.logIfLoggable(level: Int, message: () -> Any?, thr: Throwable?) {
    val tag = loggerTag
    if (!Log.isLoggable(tag, level)) return
    val text = message()?.toString() ?: "null"
    when (level) {
        Log.DEBUG -> if (thr != null) Log.d(tag, text, thr) else Log.d(tag, text)
        else -> if (thr != null) Log.i(tag, text, thr) else Log.i(tag, text)
    }
}

/** Logs [message] at INFO level when that level is enabled for [AnkoLogger.loggerTag]. */
fun AnkoLogger.info(message: Any?, thr: Throwable? = null) = logIfLoggable(Log.INFO, { message }, thr)

/** Builds and logs the message at INFO level only when that level is enabled. */
inline fun AnkoLogger.info(message: () -> Any?) = logIfLoggable(Log.INFO, message, null)

/** Logs [message] at DEBUG level when that level is enabled for [AnkoLogger.loggerTag]. */
fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) = logIfLoggable(Log.DEBUG, { message }, thr)

/** Builds and logs the message at DEBUG level only when that level is enabled. */
inline fun AnkoLogger.debug(message: () -> Any?) = logIfLoggable(Log.DEBUG, message, null)
