/*
 * Holds first-launch flags, login selections and update state, each under its own key, read
 * straight from the file and written through one Editor opened in the constructor. The non-null
 * string getters return "" for an absent key and the first-launch getters return true, so a fresh
 * install reads as a first launch with empty login fields until a setter stores otherwise. The
 * show_new_ui key is exposed by name through the companion only; no method here reads or writes
 * its value.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Onboarding and login state in the private "tordevik-welcome" file. Each setter stores one key and
 * commits synchronously on the calling thread.
 */
public final class WelcomePrefs {
    @NotNull
    private final Context context;
    @NotNull
    private final SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private final Editor editor;
    @NotNull
    private static final String prefName = "tordevik-welcome";
    @NotNull
    private static final String firstLaunchKey = "IsFirstTimeLaunch";
    @NotNull
    private static final String firstHomeLaunchKey = "isFirstHomeLaunch";
    @NotNull
    private static final String showNewUiKey = "show_new_ui";
    @NotNull
    public static final Companion companion;

    @NotNull
    public final String getLoginBoardId() {
        // "" is the fallback for a missing key; the null check keeps the declared non-null return,
        // so this never returns null.
        String boardId = this.prefs.getString("login_board_id", "");

        if (boardId == null) {
            boardId = "";
        }

        return boardId;
    }

    public final void setLoginBoardId(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("login_board_id", value);
        this.editor.commit();
    }

    @NotNull
    public final String getLoginStandardId() {
        // This key is upper case, unlike the lower-case board keys; the getter and setter must
        // keep the same spelling.
        String standardId = this.prefs.getString("LOGIN_STANDARD_ID", "");

        if (standardId == null) {
            standardId = "";
        }

        return standardId;
    }

    public final void setLoginStandardId(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("LOGIN_STANDARD_ID", value);
        this.editor.commit();
    }

    @NotNull
    public final String getLoginName() {
        String loginName = this.prefs.getString("LOGIN_NAME", "");

        if (loginName == null) {
            loginName = "";
        }

        return loginName;
    }

    public final void setLoginName(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("LOGIN_NAME", value);
        this.editor.commit();
    }

    @NotNull
    public final String getLoginCheckpoint() {
        String checkpoint = this.prefs.getString("login_checkpoint", "");

        if (checkpoint == null) {
            checkpoint = "";
        }

        return checkpoint;
    }

    public final void setLoginCheckpoint(@NotNull String value) {

        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("login_checkpoint", value);
        this.editor.commit();
    }

    @NotNull
    public final String getLoginBoardName() {
        // Same "" fallback and null guard as the other login getters.
        String boardName = this.prefs.getString("login_board_name", "");

        if (boardName == null) {
            boardName = "";
        }

        return boardName;
    }

    @Nullable
    public final String getExpiredVersion() {
        // Unlike the other string getters this keeps a nullable type; with the "" default it
        // returns "" when nothing is stored.
        return this.prefs.getString("expired_version", "");
    }

    public final void setExpiredVersion(@Nullable String value) {
        // Per SharedPreferences.Editor, putString with null removes the key, so
        // setExpiredVersion(null) makes getExpiredVersion return "" again.
        this.editor.putString("expired_version", value);
        this.editor.commit();
    }

    public final boolean isForceUpdate() {
        // Defaults to false, so an update counts as forced only after setForceUpdate(true).
        return this.prefs.getBoolean("is_force_update", false);
    }

    public final void setForceUpdate(boolean value) {
        this.editor.putBoolean("is_force_update", value);
        this.editor.commit();
    }

    public final boolean isFirstTimeLaunch() {
        // Default true: until setFirstTimeLaunch(false) is called, this reports a first launch.
        return this.prefs.getBoolean(firstLaunchKey, true);
    }

    public final void setFirstTimeLaunch(boolean value) {
        this.editor.putBoolean(firstLaunchKey, value);
        this.editor.commit();
    }

    public final boolean isFirstHomeLaunch() {
        // Same default-true rule, kept under its own key apart from the app's first launch.
        return this.prefs.getBoolean(firstHomeLaunchKey, true);
    }

    public final void setFirstHomeLaunch(boolean value) {
        this.editor.putBoolean(firstHomeLaunchKey, value);
        this.editor.commit();
    }

    public WelcomePrefs(@NotNull Context _context) {

        Intrinsics.checkNotNullParameter(_context, "_context");
        this.context = _context;
        // privateMode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    static {
        app.prefs.WelcomePrefs.Companion instance = new app.prefs.WelcomePrefs.Companion();
        companion = instance;
    }

    public static final class Companion {
        @NotNull
        public final String getShowNewUiKey() {
            // Returns "show_new_ui"; only the key name is exposed here.
            return WelcomePrefs.showNewUiKey;
        }

        private Companion() {
        }

    }
}
