/*
 * Exposes one navigation action, with no arguments, through a Companion created in the static
 * initializer. Each call to action() builds a fresh ActionOnlyNavDirections for a fixed id.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;




public abstract class MainFragmentDirections {
    public static final Companion companion;

    static {
        MainFragmentDirections.Companion instance = new MainFragmentDirections.Companion((DefaultConstructorMarker)null);
        companion = instance;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public androidx.navigation.NavDirections action() {
            return new androidx.navigation.ActionOnlyNavDirections(2131361863);
        }

        private Companion() {
        }
    }
}
