package app.ui.fragments;

import Fa.Function0;

import Ga.Lambda;

import java.util.Locale;

final class HindiLocaleFactory extends Lambda implements Function0 {
    public static final HindiLocaleFactory INSTANCE;

    static {
        INSTANCE = new HindiLocaleFactory();
    }

    HindiLocaleFactory() {
        super(0);
    }

    @Override
    public final Locale invoke() {
        // ISO codes: language hi (Hindi), country IN (India).
        return new Locale("hi", "IN");
    }
}
