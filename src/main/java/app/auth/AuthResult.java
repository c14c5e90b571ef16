/*
 * Contract for an auth outcome: a result code and Bundle extras.
 */
package app.auth;

import android.os.Bundle;

public interface AuthResult {
    Bundle getExtras();

    int getResultCode();
}
