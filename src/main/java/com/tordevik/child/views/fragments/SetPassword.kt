/*
 * Selects where SetPasswordFragment navigates after the token is saved.
 */
package com.tordevik.child.views.fragments

import androidx.annotation.Keep

@Keep
enum class SetPassword {
    FORGOT_PASSWORD,
    NEW_USER
}
