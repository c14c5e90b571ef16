/*
 * Holds one shared instance that gives out Bengali (bn-IN) and Hindi (hi-IN) Locale objects. Each
 * Locale is built by its factory on first access through a kotlin.Lazy and then reused.
 */
package app.ui.fragments;

import java.util.Locale;




public final class AppLocales {
    public static final AppLocales INSTANCE;
    private static final kotlin.Lazy bengaliLocale$delegate;
    private static final kotlin.Lazy hindiLocale$delegate;

    static {
        INSTANCE = new AppLocales();
        // Each lazy delegate runs its factory at most once, so every later getter call returns the
        // same Locale object.
        bengaliLocale$delegate = kotlin.LazyKt.lazy(BengaliLocaleFactory.INSTANCE);
        hindiLocale$delegate = kotlin.LazyKt.lazy(HindiLocaleFactory.INSTANCE);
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
