package com.tordevik.child.views.fragments;

import internal.DefaultConstructorMarker;

import navigation.ActionOnlyNavDirections;
import navigation.NavDirections;

/**
 * Holds one shared Companion, created when the class initializes, that produces this screen's
 * navigation action.
 */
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

        /**
         * An action with no arguments. Each call returns a new object.
         */
        public NavDirections action() {
            return new ActionOnlyNavDirections(2131361863);
        }

        private Companion() {
        }
    }
}
