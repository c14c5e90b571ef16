package app.ui.fragments;

import java.util.Locale;

import ta.Lazy;
import ta.LazyKt;

/**
 * Holds the Bengali and Hindi locales for India. Each is built on first use, and the same instance
 * is returned afterwards.
 */
public final class AppLocales {
    public static final AppLocales INSTANCE;
    private static final Lazy bengaliLocale$delegate;
    private static final Lazy hindiLocale$delegate;

    static {
        INSTANCE = new AppLocales();
        bengaliLocale$delegate = LazyKt.lazy(BengaliLocaleFactory.INSTANCE);
        hindiLocale$delegate = LazyKt.lazy(HindiLocaleFactory.INSTANCE);
    }

    public final Locale getBengaliLocale() {
        return (Locale)AppLocales.bengaliLocale$delegate.getValue();
    }

    public final Locale getHindiLocale() {
        return (Locale)AppLocales.hindiLocale$delegate.getValue();
    }

    private AppLocales() {
    }
}
