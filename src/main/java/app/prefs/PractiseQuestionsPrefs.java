/*
 * Reads and writes one question string per chapter, each under its chapter id as the key, through
 * an Editor opened once in the constructor. saveQuestions blocks on commit() so the text is on
 * disk before it returns; getQuestions gives null for a chapter never saved.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Caches question text per chapter in the private "TordeVik_PractiseQuestions" file, keyed by
 * chapter id.
 */
public final class PractiseQuestionsPrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private static final String prefName = "TordeVik_PractiseQuestions";
    @NotNull
    private final SharedPreferences prefs;
    private final int privateMode = 0;
    @NotNull
    private final Editor editor;

    public PractiseQuestionsPrefs(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
        Editor prefsEditor = this.prefs.edit();

        this.editor = prefsEditor;
    }

    @Nullable
    public final String getQuestions(@NotNull String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        // The key here is the chapter id used in saveQuestions; e.g. after saveQuestions("7", s),
        // getQuestions("7") returns s.
        return this.prefs.getString(key, null);
    }

    public final void saveQuestions(@NotNull String chapterId, @NotNull String questions) {

        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(questions, "questions");
        // Saving again under the same chapter id overwrites the earlier text.
        this.editor.putString(chapterId, questions);
        // commit() writes synchronously on the calling thread; its boolean result is not checked.
        this.editor.commit();
    }

    static {
        app.prefs.PractiseQuestionsPrefs.Companion instance = new app.prefs.PractiseQuestionsPrefs.Companion();
        companion = instance;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
