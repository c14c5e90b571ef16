/*
 * Zero-argument function that builds the Bengali-India Locale. AppLocales passes its single
 * INSTANCE to a lazy delegate, so invoke normally runs once.
 */
package app.ui.fragments;





import java.util.Locale;

final class BengaliLocaleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final BengaliLocaleFactory INSTANCE;

    static {
        INSTANCE = new BengaliLocaleFactory();
    }

    BengaliLocaleFactory() {
        super(0);
    }

    @Override
    public final Locale invoke() {
        return new Locale("bn", "IN");
    }
}
