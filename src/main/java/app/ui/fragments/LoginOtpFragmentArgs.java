/*
 * Holds the OTP login screen's arguments: a required message under the Bundle key "massege" and an
 * OTP type that defaults to SetPassword.NEW_USER. fromBundle throws IllegalArgumentException for a
 * missing or null message and for a present-but-null otpType. An absent otpType takes the default.
 */
package app.ui.fragments;




import android.os.Bundle;
import android.os.Parcelable;

import com.tordevik.child.views.fragments.SetPassword;



import java.io.Serializable;

public final class LoginOtpFragmentArgs implements androidx.navigation.NavArgs {
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final LoginOtpFragmentArgs fromBundle(Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(LoginOtpFragmentArgs.class.getClassLoader());
            if(!bundle.containsKey("massege")) {
                throw new IllegalArgumentException("Required argument \"massege\" is missing and does not have an android:defaultValue");
            }
            String message = bundle.getString("massege");
            if(message == null) {
                throw new IllegalArgumentException("Argument \"massege\" is marked as non-null but was passed a null value.");
            }
            SetPassword otpType = SetPassword.NEW_USER;
            if(bundle.containsKey("otpType")) {
                // Checks that SetPassword can be stored in a Bundle before reading it. Enums are
                // Serializable in Java, so an enum type passes this check.
                if(!Parcelable.class.isAssignableFrom(SetPassword.class) && !Serializable.class.isAssignableFrom(SetPassword.class)) {
                    throw new UnsupportedOperationException(SetPassword.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // The value is read with the untyped get and a cast, so a value of another type
                // under "otpType" throws ClassCastException rather than IllegalArgumentException.
                otpType = (SetPassword)bundle.get("otpType");
                if(otpType == null) {
                    throw new IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value.");
                }
            }
            return new LoginOtpFragmentArgs(message, otpType);
        }
    }

    public static final Companion Companion;
    private final String message;
    private final SetPassword otpType;

    static {
        Companion = new Companion(null);
    }

    public LoginOtpFragmentArgs(String message, SetPassword otpType) {
        // The null check names the parameter "massege", matching the Bundle key rather than the
        // field name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "massege");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpType, "otpType");
        this.message = message;
        this.otpType = otpType;
    }

    /**
     * Bit 2 in mask means otpType was left out, so SetPassword.NEW_USER is used, the same default
     * that fromBundle applies.
     */
    public LoginOtpFragmentArgs(String message, SetPassword otpType, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? SetPassword.NEW_USER : otpType);
    }

    public static final LoginOtpFragmentArgs fromBundle(Bundle bundle) {
        return LoginOtpFragmentArgs.Companion.fromBundle(bundle);
    }

    public final String getMessage() {
        return this.message;
    }

    public final SetPassword getOtpType() {
        return this.otpType;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LoginOtpFragmentArgs)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((LoginOtpFragmentArgs)other).message)) {
            return false;
        }
        // otpType is compared with ==, so two args match only when they hold the same SetPassword
        // object.
        return this.otpType == ((LoginOtpFragmentArgs)other).otpType;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode() * 0x1F + this.otpType.hashCode();
    }

    @Override
    public String toString() {
        return "LoginOTPFragmentArgs(massege=" + this.message + ", otpType=" + this.otpType + ")";
    }
}
