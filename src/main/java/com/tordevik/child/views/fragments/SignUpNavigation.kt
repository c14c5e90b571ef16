/*
 * Each navigation action writes the bundle keys that its receiving reader expects.
 * SignUpToSignUpOtpAction writes the keys that SignUpOTPFragmentArgs.fromBundle reads, and
 * VerifyOtpAction writes the keys read by PersonalDetailsFragmentArgs.fromBundle. The action
 * classes are private to the file, so outside code builds them only through the two Directions
 * companions. Every required read goes through requireString, which fails on a missing or null
 * value.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.tordevik.child.R

/**
 * Arguments and actions of the sign-up screens of login_nav_graph: number, then OTP, then personal
 * details.
 */
private data class SignUpToSignUpOtpAction(val signNumber: String, val phoneNumber: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUp_to_signUpOtp

    /**
     * The keys must stay identical to those read in SignUpOTPFragmentArgs.fromBundle, or the
     * destination fails on a missing argument.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("signNumber", signNumber)
        result.putString("phoneNumber", phoneNumber)
        return result
    }
}

private data class VerifyOtpAction(val number: String, val otp: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_verify_otp

    /**
     * Writes "number" and "otp", the two keys that PersonalDetailsFragmentArgs.fromBundle
     * requires.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("number", number)
        result.putString("otp", otp)
        return result
    }
}

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SignUpDirections private constructor() {
    companion object {
        fun actionSignUpToSignUpOtp(signNumber: String, phoneNumber: String): NavDirections =
            SignUpToSignUpOtpAction(signNumber, phoneNumber)
    }
}

class SignUpOTPFragmentDirections private constructor() {
    companion object {
        fun actionVerifyOtp(number: String, otp: String): NavDirections = VerifyOtpAction(number, otp)
    }
}

/** signNumber is required; phoneNumber defaults to "". */
data class SignUpOTPFragmentArgs(val signNumber: String, val phoneNumber: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpOTPFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack its values.
            bundle.classLoader = SignUpOTPFragmentArgs::class.java.classLoader
            val signNumber = requireString(bundle, "signNumber")
            // An absent key gives "", but a key that is present with a null value still fails in
            // requireString.
            val phoneNumber = if (bundle.containsKey("phoneNumber")) requireString(bundle, "phoneNumber") else ""
            return SignUpOTPFragmentArgs(signNumber, phoneNumber)
        }
    }
}

data class PersonalDetailsFragmentArgs(val number: String, val otp: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalDetailsFragmentArgs {
            bundle.classLoader = PersonalDetailsFragmentArgs::class.java.classLoader
            return PersonalDetailsFragmentArgs(requireString(bundle, "number"), requireString(bundle, "otp"))
        }
    }
}

/** The non-null string stored under [key]; a missing or null value is an error, as in safe-args. */
private fun requireString(bundle: Bundle, key: String): String {
    // A missing key throws IllegalArgumentException with the key name, before the null check runs.
    require(bundle.containsKey(key)) {
        "Required argument \"$key\" is missing and does not have an android:defaultValue"
    }
    // A present key holding null throws too, so callers always get a non-null string.
    return requireNotNull(bundle.getString(key)) {
        "Argument \"$key\" is marked as non-null but was passed a null value."
    }
}
