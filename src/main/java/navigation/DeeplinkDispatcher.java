/*
 * Stateless singleton that routes a deeplink action by its redirection mode. Only the exact string
 * "in_app" leads to navigation through DestinationNavigator; any other mode returns without
 * acting.
 */
package navigation;

import android.content.Context;

public final class DeeplinkDispatcher {
    public static final DeeplinkDispatcher INSTANCE = new DeeplinkDispatcher();

    private DeeplinkDispatcher() {
    }

    public final void dispatch(Context context, DeeplinkAction deeplinkAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deeplinkAction, "deeplinkAction");
        String redirectionMode = deeplinkAction.getRedirectionMode();
        // The match is case-sensitive and null-tolerant, so "IN_APP" does not navigate.
        if (kotlin.jvm.internal.Intrinsics.areEqual(redirectionMode, "in_app")) {
            DestinationNavigator.INSTANCE.navigate(context, deeplinkAction.getDestinationScreen());
        } else {
            // webview redirects are only compared, not handled
            kotlin.jvm.internal.Intrinsics.areEqual(redirectionMode, "webview");
        }
    }
}
