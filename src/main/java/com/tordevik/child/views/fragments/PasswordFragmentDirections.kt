/*
 * Builds navigation actions from the password screen: one to the OTP screen with a message and OTP
 * type, and one argument-free action. The factories return NavDirections, and the concrete class
 * stays private, with value-based equals and hashCode.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tordevik.child.R
import java.io.Serializable

private class PasswordToLoginOtpAction(private val massege:String, private val otpType:SetPassword=SetPassword.NEW_USER):
        NavDirections{
    override fun getActionId(): Int = 2131361916
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The key "massege" matches the one used by LoginFragmentDirections, so the OTP screen
            // reads the same key from either source.
            result.putString("massege", this.massege)
            // Parcelable is checked first, then Serializable; if neither applies, otpType is
            // missing from the arguments.
            if (Parcelable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putParcelable("otpType", this.otpType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putSerializable("otpType", this.otpType as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordToLoginOtpAction) return false
        if (this.massege != other.massege) return false
        if (this.otpType != other.otpType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.massege.hashCode()
        result = 31 * result + this.otpType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPasswordFragmentToLoginOTPFragment(massege=${this.massege}, otpType=${this.otpType})"
    }
}

@Suppress("CanBeVal", "CanBeVal", "ClassName")
abstract class PasswordFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments are required, so the class default for otpType is never used through this
         * factory.
         */
        fun toLoginOtpAction(massege:String, otpType:SetPassword):
                NavDirections = PasswordToLoginOtpAction(massege, otpType)
        /**
         * Uses its own resource id, separate from the login screen's empty actions.
         */
        fun toEmptyAction(): NavDirections =
            ActionOnlyNavDirections(R.id.emptyPasswordAction)

    }
}
