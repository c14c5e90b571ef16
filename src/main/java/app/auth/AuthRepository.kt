package app.auth

import android.content.Context
import app.core.TokenStorage

/**
 * Keeps the session token a login answer carries (its "token" header) in Realm, through
 * TokenStorage, which stores it as the "JWT <token>" header value.
 */
class AuthRepository {

    fun saveToken(context: Context, token: String) {
        TokenStorage.factory.saveToken(context, token)
    }
}
