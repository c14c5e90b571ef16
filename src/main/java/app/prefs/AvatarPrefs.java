/*
 * Stores the profile avatar string in the private "avatar_pref" file and reads back any string key
 * from it. The constructor opens the file and one Editor; saveAvatar writes through that Editor,
 * and getValue reads the same file, so getValue("profile_avatar") returns the last saved avatar.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvatarPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private final SharedPreferences prefs;
    @NotNull
    private final Editor editor;

    public AvatarPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("avatar_pref", 0);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    @Nullable
    public final String getValue(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");

        // Returns null when the key was never written.
        return this.prefs.getString(key, null);
    }

    public final void saveAvatar(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("profile_avatar", value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        this.editor.apply();
    }

    static {
        app.prefs.AvatarPrefs.Companion instance = new app.prefs.AvatarPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
