package com.tordevik.child.data.local.prefs

import android.content.Context
import app.prefs.GlobalPrefs

/**
 * The "IsLoggedIn" flag of the global preferences file, which GlobalPrefs also sets on every
 * setInt and setString.
 */
class PreferenceStore(context: Context) {
    private val prefs = GlobalPrefs(context)

    fun setLoggedIn(loggedIn: Boolean) {
        prefs.setBoolean("IsLoggedIn", loggedIn)
    }
}
