/*
 * Reads and writes string fields of the registration profile by key, through one Editor opened in
 * the constructor. Every setString call also stores IsLoggedIn = true and commits both
 * synchronously, so the flag is set as soon as any field is saved. The imei key name is reachable
 * both from a static method and from the companion instance.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registration profile in the private "TordeVik_registration" file. Of the key constants, only
 * imeiKey is exposed outside the class.
 */
public final class RegistrationPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private static final String prefName = "TordeVik_registration";
    /**
     * Written as a side effect of setString; nothing in this class reads it.
     */
    @NotNull
    private static final String loggedInKey = "IsLoggedIn";
    @NotNull
    private static final String nameKey = "name";
    @NotNull
    private static final String photoKey = "photo";
    @NotNull
    private static final String phoneKey = "phone";
    @NotNull
    private static final String parentPhoneKey = "parent_phone";
    @NotNull
    private static final String genderKey = "gender";
    @NotNull
    private static final String docsKey = "docs";
    @NotNull
    private static final String schoolKey = "school";
    @NotNull
    private static final String addressKey = "address";
    @NotNull
    private static final String imeiKey = "imei";
    @NotNull
    private SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private Editor editor;

    @Nullable
    public final String getString(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null for a field that was never saved.
        return this.prefs.getString(key, null);
    }

    public final void setString(@NotNull String key, @NotNull String value) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putBoolean(loggedInKey, true);
        this.editor.putString(key, value);
        // commit() blocks until the write reaches disk, so a getString right after sees the value;
        // the returned success flag is dropped.
        this.editor.commit();
    }

    public RegistrationPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        // privateMode 0 is Context.MODE_PRIVATE; prefs and editor are both set here, before any
        // getString or setString can run.
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    @NotNull
    public static final String getImeiKey() {
        // Returns "imei", the key callers pass to getString and setString for that field.
        return imeiKey;
    }

    static {
        app.prefs.RegistrationPrefs.Companion instance = new app.prefs.RegistrationPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {
        @NotNull
        public final String getImeiKey() {
            // Same value as the static getImeiKey, reached through RegistrationPrefs.companion.
            return RegistrationPrefs.imeiKey;
        }

        private Companion() {
        }

    }
}
