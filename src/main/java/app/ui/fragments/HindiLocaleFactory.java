/*
 * Zero-argument function that builds the Hindi-India Locale. AppLocales passes its single INSTANCE
 * to a lazy delegate, so invoke normally runs once.
 */
package app.ui.fragments;





import java.util.Locale;

final class HindiLocaleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final HindiLocaleFactory INSTANCE;

    static {
        INSTANCE = new HindiLocaleFactory();
    }

    HindiLocaleFactory() {
        super(0);
    }

    @Override
    public final Locale invoke() {
        return new Locale("hi", "IN");
    }
}
