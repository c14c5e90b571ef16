/*
 * Static helper for login-state persistence: it resets the welcome preferences and stores a token
 * record in Realm.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import auth.UserToken;
import app.prefs.WelcomePrefs;

import io.realm.Realm;

public final class TokenStorage {
    public static final TokenStorageHelper factory = new TokenStorageHelper();

    public static final class TokenStorageHelper {
        private TokenStorageHelper() {
        }

        public final void clearPreferences(Context context) {
            WelcomePrefs welcomePrefs = new WelcomePrefs(context);
            welcomePrefs.setFirstTimeLaunch(false);
            welcomePrefs.setLoginCheckpoint("");
        }

        public final void saveToken(Context context, String token) {
            Log.d("tokensaving", "saving token");
            // Each call writes one new UserToken in its own transaction; the stored value is the
            // token after buildJwtHeader.
            Realm realm = Realm.getDefaultInstance();
            UserToken record = new UserToken();
            record.setToken(AppUtils.buildJwtHeader(token));
            realm.beginTransaction();
            realm.copyToRealm(record);
            realm.commitTransaction();
            // Each getDefaultInstance needs a matching close on the same thread, which releases
            // that thread's reference.
            realm.close();
        }
    }
}
