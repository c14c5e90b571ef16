/*
 * Stores a last-sync string under "lastsynced" in the private "syncdatapref" file, without reading
 * it back. setLastSynced overwrites the previous value through one Editor made in the constructor
 * and flushes with apply(), which returns before the disk write ends.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;

public final class SyncDataPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private SharedPreferences prefs;
    @NotNull
    private Editor editor;

    public SyncDataPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("syncdatapref", 0);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    public final void setLastSynced(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        // The string is stored as given; this class applies no format to it.
        this.editor.putString("lastsynced", value);
        this.editor.apply();
    }

    static {
        app.prefs.SyncDataPrefs.Companion instance = new app.prefs.SyncDataPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
