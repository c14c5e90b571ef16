package app.data

/**
 * A key-value store for the app's own settings and flags.
 */
interface DataSource {
    fun getString(key: String): String?
    fun setString(key: String, value: String)
    fun getBoolean(key: String): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getInt(key: String): Int
    fun setInt(key: String, value: Int)
}
