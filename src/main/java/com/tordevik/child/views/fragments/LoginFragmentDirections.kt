/*
 * Builds navigation actions that leave the login screen. Each private class implements
 * NavDirections by pairing a fixed action id with a Bundle of named arguments, and compares by
 * value through equals and hashCode. The public companion factories return these classes only as
 * NavDirections, so callers pick a destination by calling a factory. The bundle keys must match
 * the argument names the destination reads.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tordevik.child.R
import java.io.Serializable

/**
 * The message property is written under the bundle key "massege", so the receiving screen must
 * read that spelling.
 */
private class LoginToLoginOtpAction(private val message:String, private val myArg:String="1", private val otpType:SetPassword=SetPassword.NEW_USER):
        NavDirections{
    override fun getActionId(): Int = 2131361898
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("myArg", this.myArg)
            result.putString("massege", this.message)
            // The put method is chosen at runtime by checking which interface SetPassword
            // implements; if it implements neither, otpType is left out of the bundle without any
            // error.
            if (Parcelable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putParcelable("otpType", this.otpType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetPassword::class.java)) {
                result.putSerializable("otpType", this.otpType as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToLoginOtpAction) return false
        if (this.message != other.message) return false
        if (this.myArg != other.myArg) return false
        if (this.otpType != other.otpType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, in the same order as equals, so equal
        // actions always give equal hashes.
        var result = this.message.hashCode()
        result = 31 * result + this.myArg.hashCode()
        result = 31 * result + this.otpType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToLoginOTPFragment(massege=${this.message}, myArg=${this.myArg}, otpType=${this.otpType})"
    }
}
private class LoginToMyClassAction(private val boardId:String, private val boardName:String): NavDirections{
    override fun getActionId(): Int = 2131361899
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("boardId", this.boardId)
            result.putString("boardName", this.boardName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToMyClassAction) return false
        if (this.boardId != other.boardId) return false
        if (this.boardName != other.boardName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.boardId.hashCode()
        result = 31 * result + this.boardName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToMyClassFragment(boardId=${this.boardId}, boardName=${this.boardName})"
    }
}
private class LoginToPasswordAction(private val phoneNumber:String, private val havePassword:Boolean=true):
        NavDirections{
    override fun getActionId(): Int = 2131361901
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putBoolean("havePassword", this.havePassword)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToPasswordAction) return false
        if (this.phoneNumber != other.phoneNumber) return false
        if (this.havePassword != other.havePassword) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.phoneNumber.hashCode()
        // The Boolean adds 1 for true and 0 for false, so for the same phone number the two hashes
        // differ by exactly 1.
        result = 31 * result + if (this.havePassword) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToPasswordFragment(phoneNumber=${this.phoneNumber}, havePassword=${this.havePassword})"
    }
}
private class LoginToSelectNameAction(private val standardId:String): NavDirections{
    override fun getActionId(): Int = 2131361902
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("standardId", this.standardId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToSelectNameAction) return false
        if (this.standardId != other.standardId) return false
        return true
    }

    override fun hashCode(): Int {
        return this.standardId.hashCode()
    }

    override fun toString(): String {
        return "ActionLoginFragmentToSelectNameFragment(standardId=${this.standardId})"
    }
}
/**
 * The "Alex" default is never used through toAvatarAction, because that factory requires
 * selectedName.
 */
private class LoginToAvatarAction(private val selectedName:String="Alex"): NavDirections{
    override fun getActionId(): Int = 2131361897
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("selectedName", this.selectedName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToAvatarAction) return false
        if (this.selectedName != other.selectedName) return false
        return true
    }

    override fun hashCode(): Int {
        return this.selectedName.hashCode()
    }

    override fun toString(): String {
        return "ActionLoginFragmentToAvatarFragment(selectedName=${this.selectedName})"
    }
}

/**
 * The private constructor on an abstract class leaves the companion factories as the only entry
 * point.
 */
@Suppress("CanBeVal", "CanBeVal", "ClassName")
abstract class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * Keeps the same defaults as the class, myArg "1" and otpType NEW_USER, so callers can
         * pass only the message.
         */
        fun toLoginOtpAction(massege:String, myArg:String="1", otpType:SetPassword=SetPassword.NEW_USER):
        NavDirections = LoginToLoginOtpAction(massege, myArg, otpType)

        fun toMyClassAction(boardId:String, boardName:String):
        NavDirections = LoginToMyClassAction(boardId, boardName)

        /**
         * havePassword has no default here, although the class defaults it to true, so callers
         * must always pass it.
         */
        fun toPasswordAction(phoneNumber:String, havePassword:Boolean):
        NavDirections = LoginToPasswordAction(phoneNumber, havePassword)

        fun toSelectNameAction(standardId:String):NavDirections = LoginToSelectNameAction(standardId)

        fun toAvatarAction(selectedName:String):NavDirections = LoginToAvatarAction(selectedName)

        /**
         * These action-only directions carry just a resource id and no arguments.
         */
        fun toEmptyAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.emptyAction)
        }

        fun toEmptyAltAction(): NavDirections = ActionOnlyNavDirections( R.id.emptyAltAction)
    }
}
