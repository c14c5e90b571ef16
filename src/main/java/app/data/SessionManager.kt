package app.data

import android.content.Context
import app.core.AppUtils
import app.prefs.WelcomePrefs

/**
 * The login session. A student counts as logged in once the first-launch flag is cleared by a
 * login; an expired session sets it again (see AppUtils.getAuthToken).
 */
class SessionManager(private val context: Context) {

    fun isLoggedIn(): Boolean = !WelcomePrefs(context).isFirstTimeLaunch()

    /** Clears the token and the user's stored data (Realm, preferences, Room). */
    fun logout() {
        AppUtils.clearUserData(context)
    }
}
