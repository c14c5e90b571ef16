/*
 * Orders Play services Scope objects by the natural string order of their scope URIs, through one
 * shared stateless instance; as a raw Comparator it casts both arguments, so anything other than a
 * Scope throws ClassCastException.
 */
package app.auth;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {
    }

    @Override
    public final int compare(Object object, Object object2) {
        Scope scope = (Scope) object;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.getScopeUri().compareTo(((Scope) object2).getScopeUri());
    }
}
