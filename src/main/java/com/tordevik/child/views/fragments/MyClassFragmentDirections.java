/*
 * Builds the navigation action that carries a standardId string, reached only through the
 * Companion held in the static field. toSelectNameFragment checks that the id is not null and
 * wraps it in a private NavDirections whose action id is fixed. getArguments places the id in a
 * new Bundle on each call.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;



public abstract class MyClassFragmentDirections {
    public static final Companion companion;

    static {
        MyClassFragmentDirections.Companion instance = new MyClassFragmentDirections.Companion((DefaultConstructorMarker)null);
        companion = instance;
    }

    private static final class ToSelectNameFragmentAction implements androidx.navigation.NavDirections {
        private final String standardId;
        private final int actionId;

        public ToSelectNameFragmentAction(String standardId) {
            // Null is rejected here as well as in the Companion.
            Intrinsics.checkNotNullParameter(standardId, "standardId");
            this.standardId = standardId;
            this.actionId = 2131361913;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller can change it without affecting this
            // action.
            Bundle result = new Bundle();
            result.putString("standardId",this.standardId);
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
            } else if (!(other instanceof MyClassFragmentDirections.ToSelectNameFragmentAction)) {
                return false;
            } else {
                MyClassFragmentDirections.ToSelectNameFragmentAction action = (MyClassFragmentDirections.ToSelectNameFragmentAction)other;
                // Only standardId is compared, since actionId is the same for every instance.
                if (!Intrinsics.areEqual(this.standardId, action.standardId)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal ids give equal hashes. The constructor's null check
            // keeps standardId non-null here.
            return this.standardId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyClassFragmentToSelectNameFragment(standardId=" + this.standardId + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final androidx.navigation.NavDirections toSelectNameFragment(String standardId) {
            Intrinsics.checkNotNullParameter(standardId, "standardId");
            return new MyClassFragmentDirections.ToSelectNameFragmentAction(standardId);
        }

        private Companion() {
        }
    }
}
