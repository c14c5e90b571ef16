/*
 * Builds the navigation action that passes a selected name to the next screen, reached through the
 * Companion created in the static initializer. The action stores a non-null name and a fixed
 * action id, and getArguments puts the name into a new Bundle under selectedName. A no-argument
 * constructor supplies a default name through the masked constructor.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;



public abstract class SelectNameFragmentDirections {
    public static final Companion companion;

    static {
        SelectNameFragmentDirections.Companion instance = new SelectNameFragmentDirections.Companion((DefaultConstructorMarker)null);
        companion = instance;
    }

    private static final class ToAvatarFragmentAction implements androidx.navigation.NavDirections {
        private final String selectedName;
        private final int actionId;

        public ToAvatarFragmentAction() {
            // Mask 1 has bit 0 set, so the masked constructor replaces the null name with its
            // default literal and then calls the one-argument constructor.
            this(null, 1, null);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("selectedName", this.selectedName);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }


        /**
         * Sets actionId. Every other constructor ends here, so the null check applies to all of
         * them.
         */
        public ToAvatarFragmentAction(String selectedName) {
            Intrinsics.checkNotNullParameter(selectedName, "selectedName");
            this.selectedName = selectedName;
            this.actionId = 2131361920;
        }



        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectNameFragmentDirections.ToAvatarFragmentAction)) {
                return false;
            } else {
                SelectNameFragmentDirections.ToAvatarFragmentAction action = (SelectNameFragmentDirections.ToAvatarFragmentAction)other;
                // Compares the name only, since every instance shares one actionId.
                if (!Intrinsics.areEqual(this.selectedName, action.selectedName)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.selectedName.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSelectNameFragmentToAvatarFragment(selectedName=" + this.selectedName + ")";
        }

        // Applies the default name when bit 0 of the mask is set
        public ToAvatarFragmentAction(String selectedName, int mask, DefaultConstructorMarker marker){
            // With mask 0 the given name is passed on unchanged, and a null name is then rejected
            // by the null check.
            this((mask & 1) != 0 ? "Alex" : selectedName);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final androidx.navigation.NavDirections toAvatarFragment(String selectedName) {
            Intrinsics.checkNotNullParameter(selectedName, "selectedName");
            return new SelectNameFragmentDirections.ToAvatarFragmentAction(selectedName);
        }

        private Companion() {
        }
    }
}
