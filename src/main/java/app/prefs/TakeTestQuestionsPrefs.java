/*
 * Saves the questions string for a test and returns it wrapped in a one-entry map. saveQuestions
 * stores it with IsSavedIn = true and commits synchronously through the Editor made in the
 * constructor; getQuestions reads the same key back.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Holds one questions string in the private "TordeVik_TakeTestQuestions" file. Each save replaces
 * the previous one.
 */
public final class TakeTestQuestionsPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private static final String prefName = "TordeVik_TakeTestQuestions";
    @NotNull
    private static final String isSavedInKey = "IsSavedIn";
    @NotNull
    private static final String questionsKey = "questions";
    @NotNull
    private SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private Editor editor;

    @NotNull
    public final HashMap getQuestions() {
        HashMap questions = new HashMap();
        // The map key equals the preference key, so callers can look up the result with
        // getQuestionsKey().
        String key = questionsKey;

        // The value is null until the first save, so the map then holds "questions" -> null rather
        // than having no entry.
        questions.put(key, this.prefs.getString(key, null));
        return questions;
    }

    public final void saveQuestions(@NotNull String questions) {

        Intrinsics.checkNotNullParameter(questions, "questions");
        // Set on every save and never reset in this class, so it stays true after the first save.
        this.editor.putBoolean(isSavedInKey, true);
        this.editor.putString(questionsKey, questions);
        // commit() blocks until the write is done; its success result is not checked.
        this.editor.commit();
    }

    public TakeTestQuestionsPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    @NotNull
    public static final String getQuestionsKey() {
        // Returns "questions", the key of the map built by getQuestions.
        return questionsKey;
    }

    static {
        app.prefs.TakeTestQuestionsPrefs.Companion instance = new app.prefs.TakeTestQuestionsPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {
        @NotNull
        public final String getQuestionsKey() {
            return TakeTestQuestionsPrefs.questionsKey;
        }

        private Companion() {
        }

    }
}
