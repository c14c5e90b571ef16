package pelledor

import io.realm.RealmObject

/**
 * Update state of an app version, as home checks it. Open because Realm subclasses model classes.
 */
open class AppVersionInfo : RealmObject() {
    var appVersion: Int? = null
    var updateAvailable: Boolean = false
    var updateRequired: Boolean = false
}
