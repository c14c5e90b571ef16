package app.debug

import android.util.Log

/**
 * The app's one-line debug log, under one tag; the callers name it DebugLog, AppLogger, AppLog or
 * Logger.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }
}
