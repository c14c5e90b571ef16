/*
 * Login flags; when they are left out of the constructor, new_user defaults to false and password
 * to true.
 */
package com.tordevik.child.models.pojo.loginv2

data class Data(
    val new_user: Boolean = false,
    val password: Boolean = true,
)
