/*
 * Carries a phone number and a SetPassword type between navigation destinations and rebuilds them
 * from a Bundle. fromBundle hands off to the shared static Factory, whose parse reads passwordType
 * first, defaulting to SetPassword.NEW_USER when its key is absent, then requires a non-null
 * phoneNumber. The mask constructor applies the same NEW_USER default through bit 1, keeping it in
 * step with parse. equals compares phoneNumber by value and passwordType by identity, and hashCode
 * combines both.
 */
package app.ui.fragments;

import android.os.Parcelable;

import com.tordevik.child.views.fragments.SetPassword;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordFragmentArgs implements androidx.navigation.NavArgs {
    private final java.lang.String phoneNumber;
    @org.jetbrains.annotations.NotNull()
    private final com.tordevik.child.views.fragments.SetPassword passwordType;

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.SetPasswordFragmentArgs.SetPasswordFragmentArgsFactory Factory = new SetPasswordFragmentArgsFactory(null);

    public SetPasswordFragmentArgs(@org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, @org.jetbrains.annotations.NotNull()
    com.tordevik.child.views.fragments.SetPassword passwordType) {
        super();
        this.phoneNumber = phoneNumber;
        this.passwordType = passwordType;
    }

    // Bit 1 of the mask selects the default passwordType NEW_USER
    public SetPasswordFragmentArgs(java.lang.String phoneNumber, SetPassword passwordType, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces any passed type with NEW_USER, while mask 0 keeps the
        // passed one; phoneNumber is never defaulted.
        this(phoneNumber, (defaultsMask & 2) != 0 ? SetPassword.NEW_USER : passwordType);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPhoneNumber() {
        return phoneNumber;
    }

    @org.jetbrains.annotations.NotNull()
    public final com.tordevik.child.views.fragments.SetPassword getPasswordType() {
        return passwordType;
    }

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.fragments.SetPasswordFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Factory.parse(bundle);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetPasswordFragmentArgs)) {
            return false;
        }
        SetPasswordFragmentArgs args = (SetPasswordFragmentArgs) other;
        if (!Intrinsics.areEqual(phoneNumber, args.phoneNumber)) {
            return false;
        }
        // passwordType is compared with ==, so two args are equal only when they hold the very
        // same SetPassword instance.
        return passwordType == args.passwordType;
    }

    @java.lang.Override()
    public int hashCode() {
        // Multiplies the phone hash by 31 and adds the type hash; e.g. a phone hash of 2 and a
        // type hash of 5 give 67.
        return phoneNumber.hashCode() * 31 + passwordType.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SetPasswordFragmentArgs(phoneNumber=" + phoneNumber + ", passwordType=" + passwordType + ")";
    }

    public static final class SetPasswordFragmentArgsFactory {

        public SetPasswordFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private SetPasswordFragmentArgsFactory() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final app.ui.fragments.SetPasswordFragmentArgs parse(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            bundle.setClassLoader(SetPasswordFragmentArgs.class.getClassLoader());
            SetPassword passwordType;
            if (bundle.containsKey("passwordType")) {
                // The guard passes whenever SetPassword implements Parcelable or Serializable,
                // which every Java enum does through Serializable.
                if (!Parcelable.class.isAssignableFrom(SetPassword.class)
                        && !Serializable.class.isAssignableFrom(SetPassword.class)) {
                    throw new UnsupportedOperationException(SetPassword.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // bundle.get returns the stored object untyped, so the cast throws
                // ClassCastException if the key holds a value of another type.
                passwordType = (SetPassword) bundle.get("passwordType");
                if (passwordType == null) {
                    throw new IllegalArgumentException("Argument \"passwordType\" is marked as non-null but was passed a null value.");
                }
            } else {
                passwordType = SetPassword.NEW_USER;
            }
            // phoneNumber is validated only after passwordType, so a Bundle wrong in both reports
            // the passwordType problem first.
            if (!bundle.containsKey("phoneNumber")) {
                throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
            }
            String phoneNumber = bundle.getString("phoneNumber");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            return new SetPasswordFragmentArgs(phoneNumber, passwordType);
        }
    }
}
