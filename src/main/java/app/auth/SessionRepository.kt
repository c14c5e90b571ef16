package app.auth

import android.content.Context
import app.core.AppUtils

/**
 * The stored session: the Authorization value sent with every call, and the logout that clears it
 * with the rest of the user's data.
 */
class SessionRepository {

    fun getAuthToken(context: Context): String = AppUtils.getAuthToken(context)

    fun clearSession(context: Context) {
        AppUtils.clearUserData(context)
    }
}
