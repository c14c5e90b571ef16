/*
 * Builds an analytics key by appending "_board_selected" to a name, so "math" becomes
 * "math_board_selected".
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class BoardSelection {
    public static final BoardSelection INSTANCE = new BoardSelection();

    private BoardSelection() {
    }

    public final String boardSelectedKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return name + "_board_selected";
    }
}
