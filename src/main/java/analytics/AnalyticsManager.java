/*
 * Sends analytics events to Firebase Analytics through one shared instance, and logs each event
 * and its parameters at debug level before sending.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager implements AnalyticsSender {

    public static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * The FirebaseAnalytics object is created from the application context on the first event and
     * reused afterwards.
     */
    private static final Lazy analyticsLazy =
            LazyKt.lazy(FirebaseAnalyticsFactory.INSTANCE);

    private AnalyticsManager() {
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) analyticsLazy.getValue();
    }

    @Override
    public void sendEvent(String event, Bundle params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.d("AnalyticsManager", "sendEvent: " + event + " and params " + params);
        getFirebaseAnalytics().logEvent(event, params);
    }
}
