/*
 * Zero-argument Kotlin function that returns the FirebaseAnalytics instance for the application
 * context. AnalyticsManager passes it to lazy, so it runs only on the first event.
 */
package analytics;

import com.tordevik.child.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FirebaseAnalyticsFactory extends Lambda implements Function0 {
    public static final FirebaseAnalyticsFactory INSTANCE =
            new FirebaseAnalyticsFactory();

    FirebaseAnalyticsFactory() {
        super(0);
    }

    @Override
    public final FirebaseAnalytics invoke() {
        return FirebaseAnalytics.getInstance(MyApplication.Companion.getAppContext());
    }
}
