/*
 * Adapts GlobalPrefs to the DataSource interface: each getter and setter forwards its key and
 * value unchanged, so GlobalPrefs decides what a missing key returns and how writes are stored.
 */
package app.preferences

import android.content.Context
import app.data.DataSource
import app.prefs.GlobalPrefs

/**
 * The app's global SharedPreferences (the file GlobalPrefs uses) as a [DataSource].
 */
class AppPreferences(context: Context) : DataSource {

    private val prefs = GlobalPrefs(context)

    override fun getString(key: String): String? = prefs.getString(key)

    override fun setString(key: String, value: String) {
        prefs.setString(key, value)
    }

    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key)

    override fun setBoolean(key: String, value: Boolean) {
        prefs.setBoolean(key, value)
    }

    override fun getInt(key: String): Int = prefs.getInt(key)

    override fun setInt(key: String, value: Int) {
        prefs.setInt(key, value)
    }
}
