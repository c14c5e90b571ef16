/*
 * Builds the single navigation action from the OTP screen to password setup. A private
 * NavDirections class holds the phone number and password type, puts them into a Bundle under
 * "phoneNumber" and "passwordType", and compares by value. A companion factory exposes it.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

private class OtpToSetPasswordAction(private val phoneNumber:String, private val passwordType:SetPassword=SetPassword.NEW_USER):
        NavDirections{
    override fun getActionId(): Int = 2131361905
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // As in the login actions, Parcelable is tried before Serializable, and passwordType
            // is left out if SetPassword implements neither. Writing it before phoneNumber has no
            // effect, because Bundle keys are unordered.
            if (Parcelable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putParcelable("passwordType", this.passwordType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putSerializable("passwordType", this.passwordType as Serializable)
            }
            result.putString("phoneNumber", this.phoneNumber)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpToSetPasswordAction) return false
        if (this.phoneNumber != other.phoneNumber) return false
        if (this.passwordType != other.passwordType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.phoneNumber.hashCode()
        result = 31 * result + this.passwordType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginOTPFragmentToSetPasswordFragment(phoneNumber=${this.phoneNumber},"+
                " passwordType=${this.passwordType})"
    }
}

@Suppress("CanBeVal", "CanBeVal", "ClassName")
abstract class OtpFragmentDirections private constructor() {
    companion object {
        /**
         * passwordType must be given here, even though the class has a NEW_USER default.
         */
        fun toSetPasswordAction(phoneNumber:String, passwordType:SetPassword):NavDirections =
                OtpToSetPasswordAction(phoneNumber, passwordType)

    }
}
