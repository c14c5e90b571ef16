/*
 * Keeps one questions string and returns it as a single-entry map keyed "questions". saveQuestions
 * writes it together with IsLoggedIn = true through the constructor's Editor and flushes with
 * apply(), so it returns before the disk write finishes, yet getQuestions sees the new value at
 * once from memory.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Same layout as TakeTestQuestionsPrefs, but in the private "TordeVik_TestQuestions" file and saved
 * with apply().
 */
public final class TestQuestionsPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private static final String prefName = "TordeVik_TestQuestions";
    @NotNull
    private static final String loggedInKey = "IsLoggedIn";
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
        String key = questionsKey;

        // Until a save, "questions" maps to null rather than being absent.
        questions.put(key, this.prefs.getString(key, null));
        return questions;
    }

    public final void saveQuestions(@NotNull String questions) {

        Intrinsics.checkNotNullParameter(questions, "questions");
        // The flag key here is IsLoggedIn, not the IsSavedIn used by TakeTestQuestionsPrefs, and
        // it is stored in this class's own file.
        this.editor.putBoolean(loggedInKey, true);
        this.editor.putString(questionsKey, questions);
        this.editor.apply();
    }

    public TestQuestionsPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    @NotNull
    public static final String getQuestionsKey() {
        // Same "questions" string as the companion getter.
        return questionsKey;
    }

    static {
        app.prefs.TestQuestionsPrefs.Companion instance = new app.prefs.TestQuestionsPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {
        @NotNull
        public final String getQuestionsKey() {
            return TestQuestionsPrefs.questionsKey;
        }

        private Companion() {
        }

    }
}
