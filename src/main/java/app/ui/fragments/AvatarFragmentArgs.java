/*
 * Holds the single selectedName navigation argument for a fragment and rebuilds it from a Bundle.
 * fromBundle hands the Bundle to the shared static Factory, whose parse reads the "selectedName"
 * key, falls back to "Robin" when the key is absent and rejects a key that is present with a null
 * value. The no-argument constructor reaches the same "Robin" default through the mask
 * constructor, so both default paths agree. Equality, hashing and toString rest on selectedName
 * alone.
 */
package app.ui.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarFragmentArgs implements androidx.navigation.NavArgs {
    private final java.lang.String selectedName;

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.AvatarFragmentArgs.AvatarFragmentArgsFactory Factory = new AvatarFragmentArgsFactory(null);

    public AvatarFragmentArgs(@org.jetbrains.annotations.NotNull()
    java.lang.String selectedName) {
        super();
        this.selectedName = selectedName;
    }

    // Bit 0 of the mask selects the default selected name
    public AvatarFragmentArgs(java.lang.String selectedName, int defaultsMask, DefaultConstructorMarker marker) {
        // With bit 0 clear the passed name is kept as given; e.g. mask 1 yields "Robin" whatever
        // name is passed, while mask 0 keeps the argument.
        this((defaultsMask & 1) != 0 ? "Robin" : selectedName);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSelectedName() {
        return selectedName;
    }

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.AvatarFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Factory.parse(bundle);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarFragmentArgs)) {
            return false;
        }
        AvatarFragmentArgs args = (AvatarFragmentArgs) other;
        if (!Intrinsics.areEqual(selectedName, args.selectedName)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Calls hashCode on selectedName directly, so it relies on the non-null value that the
        // constructor's annotation declares.
        return selectedName.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "AvatarFragmentArgs(selectedName=" + selectedName + ")";
    }

    public AvatarFragmentArgs() {
        // Mask 1 sets bit 0, so the null passed as the name is replaced by "Robin" before the
        // primary constructor runs.
        this(null, 1, null);
    }

    public static final class AvatarFragmentArgsFactory {

        public AvatarFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private AvatarFragmentArgsFactory() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final app.ui.fragments.AvatarFragmentArgs parse(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            // Sets the class loader before any read so the Bundle can unparcel its contents using
            // this app's classes.
            bundle.setClassLoader(AvatarFragmentArgs.class.getClassLoader());
            String selectedName;
            // An absent key takes the default, but a key present with a null value is treated as
            // an error rather than as a request for the default.
            if (bundle.containsKey("selectedName")) {
                selectedName = bundle.getString("selectedName");
                if (selectedName == null) {
                    throw new IllegalArgumentException("Argument \"selectedName\" is marked as non-null but was passed a null value.");
                }
            } else {
                selectedName = "Robin";
            }
            return new AvatarFragmentArgs(selectedName);
        }
    }
}
