/*
 * Typed get and set wrapper over the private "global_pref" file. Getters fall back to false, null
 * or 0 when a key is missing; setters write through one Editor created in the constructor and
 * flush with apply(). setInt and setString also set "IsLoggedIn" to true in the same write, while
 * setBoolean writes only its own key.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlobalPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private final SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private final Editor editor;

    public GlobalPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        // privateMode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("global_pref", this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    public final boolean getBoolean(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        // A missing key reads as false, so an unset flag and one stored as false look the same.
        return this.prefs.getBoolean(key, false);
    }

    @Nullable
    public final String getString(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        return this.prefs.getString(key, null);
    }

    public final int getInt(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        // Likewise a missing key and a stored 0 both return 0.
        return this.prefs.getInt(key, 0);
    }

    public final void setInt(@NotNull String key, int value) {

        Intrinsics.checkNotNullParameter(key, "key");
        // Batched with the next put, so both land in one apply(); after any setInt call,
        // getBoolean("IsLoggedIn") returns true.
        this.editor.putBoolean("IsLoggedIn", true);
        this.editor.putInt(key, value);
        this.editor.apply();
    }

    public final void setString(@NotNull String key, @NotNull String value) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putBoolean("IsLoggedIn", true);
        this.editor.putString(key, value);
        this.editor.apply();
    }

    public final void setBoolean(@NotNull String key, boolean value) {

        Intrinsics.checkNotNullParameter(key, "key");
        // No IsLoggedIn write here, so setBoolean("IsLoggedIn", false) is the way this class can
        // clear that flag.
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    static {
        app.prefs.GlobalPrefs.Companion instance = new app.prefs.GlobalPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
