/*
 * Wraps a single required standardId navigation argument and rebuilds it from a Bundle. fromBundle
 * delegates to the shared static Factory, whose parse throws IllegalArgumentException when the
 * "standardId" key is missing or maps to null, so there is no default path and no no-argument
 * constructor. Equality, hashing and toString rest on standardId alone.
 */
package app.ui.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectNameFragmentArgs implements androidx.navigation.NavArgs {
    private final java.lang.String standardId;

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.SelectNameFragmentArgs.SelectNameFragmentArgsFactory Factory = new SelectNameFragmentArgsFactory(null);

    public SelectNameFragmentArgs(@org.jetbrains.annotations.NotNull()
    java.lang.String standardId) {
        super();
        this.standardId = standardId;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getStandardId() {
        return standardId;
    }

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.SelectNameFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Factory.parse(bundle);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectNameFragmentArgs)) {
            return false;
        }
        SelectNameFragmentArgs args = (SelectNameFragmentArgs) other;
        if (!Intrinsics.areEqual(standardId, args.standardId)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Assumes standardId is non-null, as the constructor's NotNull annotation declares; the
        // constructor itself does not check it.
        return standardId.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SelectNameFragmentArgs(standardId=" + standardId + ")";
    }

    public static final class SelectNameFragmentArgsFactory {

        /**
         * The marker is ignored; this public constructor only exists so the static Factory can be
         * created while the no-argument constructor stays private.
         */
        public SelectNameFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private SelectNameFragmentArgsFactory() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final app.ui.fragments.SelectNameFragmentArgs parse(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            bundle.setClassLoader(SelectNameFragmentArgs.class.getClassLoader());
            // Presence is tested separately because getString returns null both for a missing key
            // and for a stored null, and the two cases get different messages.
            if (!bundle.containsKey("standardId")) {
                throw new IllegalArgumentException("Required argument \"standardId\" is missing and does not have an android:defaultValue");
            }
            String standardId = bundle.getString("standardId");
            if (standardId == null) {
                throw new IllegalArgumentException("Argument \"standardId\" is marked as non-null but was passed a null value.");
            }
            return new SelectNameFragmentArgs(standardId);
        }
    }
}
