package com.tordevik.child.models.realm

import io.realm.RealmObject

/**
 * An app version that the server reports; a mandatory update blocks going back past the update
 * screen. Open because Realm subclasses model classes.
 */
open class AppVersion : RealmObject() {
    var appVersion: Int? = null
    var updateAvailable: Boolean = false
    var isMandatory: Boolean = false
}
