/*
 * Contract for sending a named analytics event with optional parameters, plus a static helper that
 * applies the default when the parameters are omitted.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsSender {
    void sendEvent(String event, Bundle params);

    public static abstract class DefaultImpls {
        // Applies the default argument: bit 2 of mask marks params as omitted.
        public static void sendEvent(
                @org.jetbrains.annotations.NotNull AnalyticsSender analyticsSender,
                @org.jetbrains.annotations.NotNull String event,
                @org.jetbrains.annotations.Nullable Bundle params,
                int mask,
                Object obj
        ) {
            // Any non-null obj aborts the call with UnsupportedOperationException before anything
            // is sent.
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: sendEvent"
                );
            }
            // Example: mask 2 sends null params whatever was passed, while mask 0 sends params as
            // given.
            if ((mask & 0x2) != 0) {
                params = null;
            }
            analyticsSender.sendEvent(event, params);
        }
    }
}
