/*
 * Writes privacy-mode flags to the private "privacy_mode_pref" file and never reads them back.
 * Each setPrivacyFlag call stores the given flag and, in the same apply(), the marker
 * "has_privacy_mode_data" = true, so the marker shows that at least one flag was set.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;

public final class PrivacyModePrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private final SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private final Editor editor;

    public PrivacyModePrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("privacy_mode_pref", this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    public final void setPrivacyFlag(@NotNull String key, boolean flag) {

        Intrinsics.checkNotNullParameter(key, "key");
        // Put before the caller's flag; if key is "has_privacy_mode_data" itself, the later put
        // wins and flag decides the stored value.
        this.editor.putBoolean("has_privacy_mode_data", true);
        this.editor.putBoolean(key, flag);
        this.editor.apply();
    }

    static {
        app.prefs.PrivacyModePrefs.Companion instance = new app.prefs.PrivacyModePrefs.Companion();
        companion = instance;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
