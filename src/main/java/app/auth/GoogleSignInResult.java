/*
 * Pairs a Google sign-in account with the Play services Status of the attempt so both travel as
 * one Result; the fields are set once in the constructor and then only read.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult  implements com.google.android.gms.common.api.Result {

    private GoogleSignInAccount account;
    private Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status){
        this.account = account;
        this.status = status;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
