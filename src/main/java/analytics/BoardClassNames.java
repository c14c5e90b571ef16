/*
 * Builds an analytics event name from a board and a class name, lowercasing the class name and
 * turning its spaces and pipe separators into underscores.
 */
package analytics;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BoardClassNames {
    public static final BoardClassNames INSTANCE = new BoardClassNames();

    private BoardClassNames() {
    }

    public final String buildBoardSelectedName(String boardName, String className) {
        Intrinsics.checkNotNullParameter(boardName, "boardName");
        Intrinsics.checkNotNullParameter(className, "className");
        String normalized = className.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
        // Example: class "Grade 5 | Math" becomes "grade 5 | math", then "grade 5_math", then
        // "grade_5_math", and with board "state" the result is "state_grade_5_math_selected".
        normalized = StringsKt.replace(normalized, "  | ", "_", false);
        normalized = StringsKt.replace(normalized, " | ", "_", false);
        normalized = StringsKt.replace(normalized, " ", "_", false);
        // The collapse runs once, so three spaces in a row still leave two underscores.
        normalized = StringsKt.replace(normalized, "__", "_", false);
        // boardName is used unchanged.
        return boardName + "_" + normalized + "_selected";
    }
}
