package auth

import io.realm.RealmObject

/**
 * The stored authorization header ("JWT <token>"); the last stored row is the current session.
 * Open because Realm subclasses model classes.
 */
open class UserToken : RealmObject() {
    var token: String? = null
}
