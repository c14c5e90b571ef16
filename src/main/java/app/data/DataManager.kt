package app.data

import android.content.Context

/**
 * Entry point to the app's stored data: the settings store ([dataSource]) and the application
 * context it belongs to.
 */
class DataManager(val context: Context, val dataSource: DataSource)
