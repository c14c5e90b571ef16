/*
 * Holds string-keyed values in a map, a ConcurrentHashMap by default.
 */
package store

import java.util.concurrent.ConcurrentHashMap

data class Properties (val data : MutableMap<String, Any> = ConcurrentHashMap()) {
    fun put(key: String, value: Any?) {
        data.put(key, value as Any)
    }
}
