/*
 * Builds the navigation action that passes a board id and a board name together, reached through
 * the Companion created in the static initializer. toMyClassFragment rejects null for either
 * string. It returns a private NavDirections with a fixed action id, whose getArguments puts both
 * strings into a fresh Bundle under the keys boardId and boardName.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;



public abstract class MyGoalFragmentDirections {
    public static final Companion companion;

    static {
        MyGoalFragmentDirections.Companion instance = new MyGoalFragmentDirections.Companion((DefaultConstructorMarker)null);
        companion = instance;
    }

    private static final class ToMyClassFragmentAction implements androidx.navigation.NavDirections {
        private final String boardId;
        private final String boardName;
        private final int actionId;

        /**
         * Both strings are checked for null again here, which keeps hashCode and toString free of
         * null values.
         */
        public ToMyClassFragmentAction(String boardId, String boardName) {
            Intrinsics.checkNotNullParameter(boardId, "boardId");
            Intrinsics.checkNotNullParameter(boardName, "boardName");
            this.boardId = boardId;
            this.boardName = boardName;
            this.actionId = 2131361914;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("boardId", this.boardId);
            result.putString("boardName", this.boardName);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MyGoalFragmentDirections.ToMyClassFragmentAction)) {
                return false;
            } else {
                MyGoalFragmentDirections.ToMyClassFragmentAction action = (MyGoalFragmentDirections.ToMyClassFragmentAction)other;
                // Both fields must match. actionId is not compared because it never differs
                // between instances.
                if (!Intrinsics.areEqual(this.boardId, action.boardId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.boardName, action.boardName)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as boardId * 31 + boardName, so swapping the strings usually
            // changes the result. For example, hashes 1 and 2 give 33, while 2 and 1 give 63.
            int result = this.boardId.hashCode();
            return result * 31 + this.boardName.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyGoalFragmentToMyClassFragment(boardId=" + this.boardId + ", boardName=" + this.boardName + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The same null checks also run in the action's constructor.
         */
        public final androidx.navigation.NavDirections toMyClassFragment(String boardId, String boardName) {
            Intrinsics.checkNotNullParameter(boardId, "boardId");
            Intrinsics.checkNotNullParameter(boardName, "boardName");
            return new MyGoalFragmentDirections.ToMyClassFragmentAction(boardId, boardName);
        }

        private Companion() {
        }
    }
}
