/*
 * Carries the board screen's two required string arguments, a board id and a board name, and
 * rebuilds them from a navigation Bundle. fromBundle throws IllegalArgumentException when either
 * key is missing or maps to null. As a result, every instance holds two non-null strings, and
 * neither argument has a default.
 */
package app.ui.fragments;




import android.os.Bundle;



public final class BoardFragmentArgs implements androidx.navigation.NavArgs {
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BoardFragmentArgs fromBundle(Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(BoardFragmentArgs.class.getClassLoader());
            // boardId is checked first, so a Bundle missing both keys reports boardId. A key that
            // is present but holds null raises a different message from a missing key.
            if(!bundle.containsKey("boardId")) {
                throw new IllegalArgumentException("Required argument \"boardId\" is missing and does not have an android:defaultValue");
            }
            String boardId = bundle.getString("boardId");
            if(boardId == null) {
                throw new IllegalArgumentException("Argument \"boardId\" is marked as non-null but was passed a null value.");
            }
            if(!bundle.containsKey("boardName")) {
                throw new IllegalArgumentException("Required argument \"boardName\" is missing and does not have an android:defaultValue");
            }
            String boardName = bundle.getString("boardName");
            if(boardName == null) {
                throw new IllegalArgumentException("Argument \"boardName\" is marked as non-null but was passed a null value.");
            }
            return new BoardFragmentArgs(boardId, boardName);
        }
    }

    public static final Companion Companion;
    private final String boardId;
    private final String boardName;

    static {
        Companion = new Companion(null);
    }

    /**
     * A null for either value throws before any field is set.
     */
    public BoardFragmentArgs(String boardId, String boardName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardId, "boardId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardName, "boardName");
        this.boardId = boardId;
        this.boardName = boardName;
    }

    /**
     * Static entry point that delegates to Companion.fromBundle, so callers need not go through
     * the Companion field.
     */
    public static final BoardFragmentArgs fromBundle(Bundle bundle) {
        return BoardFragmentArgs.Companion.fromBundle(bundle);
    }

    public final String getBoardId() {
        return this.boardId;
    }

    public final String getBoardName() {
        return this.boardName;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BoardFragmentArgs)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.boardId, ((BoardFragmentArgs)other).boardId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.boardName, ((BoardFragmentArgs)other).boardName);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31. For example, boardId hash 3 and boardName
        // hash 4 give 3 * 31 + 4 = 97.
        return this.boardId.hashCode() * 0x1F + this.boardName.hashCode();
    }

    @Override
    public String toString() {
        return "MyClassFragmentArgs(boardId=" + this.boardId + ", boardName=" + this.boardName + ")";
    }
}
