/*
 * Bundles the phoneNumber and havePassword navigation arguments and parses them from a Bundle.
 * fromBundle goes through the shared static Factory: phoneNumber must be present and non-null,
 * while havePassword defaults to true when its key is missing. The mask constructor applies the
 * same true default when bit 1 is set, keeping it in step with parse. equals and hashCode both
 * combine the two fields.
 */
package app.ui.fragments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordFragmentArgs implements androidx.navigation.NavArgs {
    private final java.lang.String phoneNumber;
    private final boolean havePassword;

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.PasswordFragmentArgs.PasswordFragmentArgsFactory Factory = new PasswordFragmentArgsFactory(null);

    public PasswordFragmentArgs(@org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, boolean havePassword) {
        super();
        this.phoneNumber = phoneNumber;
        this.havePassword = havePassword;
    }

    // Bit 1 of the mask selects the default havePassword = true
    public PasswordFragmentArgs(java.lang.String phoneNumber, boolean havePassword, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested, since phoneNumber has no default here; e.g. mask 2 with
        // havePassword false still yields true, while mask 0 keeps false.
        this(phoneNumber, (defaultsMask & 2) != 0 ? true : havePassword);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPhoneNumber() {
        return phoneNumber;
    }

    public final boolean getHavePassword() {
        return havePassword;
    }

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.PasswordFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Factory.parse(bundle);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordFragmentArgs)) {
            return false;
        }
        PasswordFragmentArgs args = (PasswordFragmentArgs) other;
        if (!Intrinsics.areEqual(phoneNumber, args.phoneNumber)) {
            return false;
        }
        // Compares the same two fields that hashCode combines, so equal instances always produce
        // equal hashes.
        return havePassword == args.havePassword;
    }

    @java.lang.Override()
    public int hashCode() {
        // Multiplies the phone hash by 31 and adds 1 or 0 for the flag; e.g. a phone hash of 10
        // gives 311 when havePassword is true and 310 when it is false.
        return phoneNumber.hashCode() * 31 + (havePassword ? 1 : 0);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "PasswordFragmentArgs(phoneNumber=" + phoneNumber + ", havePassword=" + havePassword + ")";
    }

    public static final class PasswordFragmentArgsFactory {

        public PasswordFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private PasswordFragmentArgsFactory() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final app.ui.fragments.PasswordFragmentArgs parse(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            bundle.setClassLoader(PasswordFragmentArgs.class.getClassLoader());
            // phoneNumber is checked first because it has no default; an absent key and a null
            // value raise different messages.
            if (!bundle.containsKey("phoneNumber")) {
                throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
            }
            String phoneNumber = bundle.getString("phoneNumber");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            // Unlike phoneNumber, a missing havePassword key is not an error; a present key is
            // read with getBoolean.
            boolean havePassword = bundle.containsKey("havePassword") ? bundle.getBoolean("havePassword") : true;
            return new PasswordFragmentArgs(phoneNumber, havePassword);
        }
    }
}
