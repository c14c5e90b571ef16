package analytics;

import com.tordevik.child.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import functions.Function0;

import runtime.KotlinLambda;

final class FirebaseAnalyticsFactory extends KotlinLambda implements Function0 {
    public static final FirebaseAnalyticsFactory INSTANCE =
            new FirebaseAnalyticsFactory();

    FirebaseAnalyticsFactory() {
        super(0);
    }

    @Override
    public final FirebaseAnalytics invoke() {
        // Runs through the lazy holder, so the application context must be available by the first
        // event.
        return FirebaseAnalytics.getInstance(MyApplication.Companion.getAppContext());
    }
}
