package app.core

import android.app.Activity

/**
 * The update check of [ActivityHelper] for screens that register under these names.
 */
object ActivityResultHelper {
    @JvmStatic
    fun register(activity: Activity) = ActivityHelper.onActivityCreated(activity)

    @JvmStatic
    fun handleResult(requestCode: Int, resultCode: Int, activity: Activity) =
        ActivityHelper.handleActivityResult(requestCode, resultCode, activity)
}
