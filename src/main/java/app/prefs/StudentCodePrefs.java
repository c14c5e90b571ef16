/*
 * Saves a student's code and id as a pair and returns them as a map keyed by the same preference
 * names. saveStudent opens a fresh Editor on each call, stores isSaved = true with both values and
 * flushes with apply(); getStudentData reads both back, using "0" for any that is missing.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * Student code and id in the private "tordevik-student_code" file. Unlike the other prefs classes,
 * the Editor is made per save, so it stays null until the first saveStudent call.
 */
public final class StudentCodePrefs {
    @NotNull
    public static final Companion companion;
    @NotNull
    private static final String prefName = "tordevik-student_code";
    @NotNull
    private static final String studentCodeKey = "student_code";
    @NotNull
    private static final String studentIdKey = "student_id";
    @NotNull
    private static final String isSavedKey = "isSaved";
    /**
     * Kept only to open the preferences file in the constructor.
     */
    @NotNull
    private final Context context;
    @NotNull
    private final SharedPreferences prefs;
    private final int privateMode = 0;
    @Nullable
    private Editor editor;

    public StudentCodePrefs(@NotNull Context _context) {

        Intrinsics.checkNotNullParameter(_context, "_context");
        this.context = _context;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(prefName, this.privateMode);

        this.prefs = sharedPreferences;
    }

    @NotNull
    public final HashMap getStudentData() {
        HashMap student = new HashMap();
        String studentCode = this.prefs.getString(studentCodeKey, null);
        if (studentCode == null) {
            // A never-saved code comes back as "0", which callers cannot tell apart from a stored
            // "0".
            studentCode = "0";
        }

        student.put(studentCodeKey, studentCode);
        String studentId = this.prefs.getString(studentIdKey, null);

        // Same fallback for the id, checked on its own; with nothing saved the result is
        // {student_code=0, student_id=0}.
        if (studentId == null) {
            studentId = "0";
        }

        student.put(studentIdKey, studentId);
        return student;
    }

    public final void saveStudent(@NotNull String student_code, @NotNull String student_id) {

        Intrinsics.checkNotNullParameter(student_code, "student_code");
        Intrinsics.checkNotNullParameter(student_id, "student_id");
        // A new Editor is made per call and kept in the field, replacing the one from the previous
        // save.
        Editor currentEditor = this.prefs.edit();

        this.editor = currentEditor;
        currentEditor = this.editor;
        // The field was just assigned, so these not-null checks always pass before each put.
        Intrinsics.checkNotNull(currentEditor);
        currentEditor.putBoolean(isSavedKey, true);
        currentEditor = this.editor;
        Intrinsics.checkNotNull(currentEditor);
        currentEditor.putString(studentCodeKey, student_code);
        currentEditor = this.editor;
        Intrinsics.checkNotNull(currentEditor);
        currentEditor.putString(studentIdKey, student_id);
        currentEditor = this.editor;
        Intrinsics.checkNotNull(currentEditor);
        // apply() queues the disk write; isSaved, code and id go out together as one batch.
        currentEditor.apply();
    }

    @NotNull
    public static final String getStudentIdKey() {
        // Returns "student_id"; the companion getter returns the same string.
        return studentIdKey;
    }

    static {
        app.prefs.StudentCodePrefs.Companion instance = new app.prefs.StudentCodePrefs.Companion();
        companion = instance;
    }

    public static final class Companion {
        @NotNull
        public final String getStudentIdKey() {
            return StudentCodePrefs.studentIdKey;
        }

        private Companion() {
        }

    }
}
