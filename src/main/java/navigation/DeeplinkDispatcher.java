package navigation;

import android.content.Context;

public final class DeeplinkDispatcher {
    public static final DeeplinkDispatcher INSTANCE = new DeeplinkDispatcher();

    private DeeplinkDispatcher() {
    }

    /**
     * Only the "in_app" mode leads to navigation; every other mode, "webview" included, returns
     * without navigating.
     */
    public final void dispatch(Context context, DeeplinkAction deeplinkAction) {
        Ga.m_2.f(context, "context");
        Ga.m_2.f(deeplinkAction, "deeplinkAction");
        String redirectionMode = deeplinkAction.getRedirectionMode();
        if (Ga.m_2.a(redirectionMode, "in_app")) {
            PropertyParsers.INSTANCE.navigate(context, deeplinkAction.getDestinationScreen());
        } else {
            // webview redirects are only compared, not handled
            Ga.m_2.a(redirectionMode, "webview");
        }
    }
}
