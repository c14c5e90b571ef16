package app.core

import android.app.Activity
import android.content.Intent
import app.prefs.WelcomePrefs
import com.tordevik.child.views.activities.ForceUpdateActivity

/**
 * Puts ForceUpdateActivity over a screen while the last app-setting answer asked for an update
 * (WelcomePrefs.isForceUpdate). "Update later" on that screen defers it until the process ends.
 */
object ActivityHelper {
    const val FORCE_UPDATE_REQUEST_CODE = 7001

    @Volatile
    private var updateDeferred = false

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        if (!updateDeferred && WelcomePrefs(activity).isForceUpdate) {
            activity.startActivityForResult(
                Intent(activity, ForceUpdateActivity::class.java),
                FORCE_UPDATE_REQUEST_CODE
            )
        }
    }

    /** When the update screen returns without a deferral, it is shown again. */
    @JvmStatic
    fun handleActivityResult(requestCode: Int, resultCode: Int, activity: Activity) {
        if (requestCode == FORCE_UPDATE_REQUEST_CODE) {
            onActivityCreated(activity)
        }
    }

    @JvmStatic
    fun onUpdateLater() {
        updateDeferred = true
    }
}
