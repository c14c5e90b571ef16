/*
 * Provides two argument-free navigation actions through a single Companion instance created when
 * the class loads. firstAction and secondAction each return a new ActionOnlyNavDirections for its
 * own fixed action id.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;




public abstract class AvatarDirections {
    public static final Companion companion;

    static {
        AvatarDirections.Companion instance = new AvatarDirections.Companion((DefaultConstructorMarker)null);
        companion = instance;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored; this constructor only reaches the private one.
            this();
        }

        public androidx.navigation.NavDirections firstAction() {
            return new androidx.navigation.ActionOnlyNavDirections(2131361921);
        }
        public androidx.navigation.NavDirections secondAction() {
            return new androidx.navigation.ActionOnlyNavDirections(2131361922);
        }
        private Companion() {
        }
    }
}
