/*
 * Outermost account activation reply: a status string plus a nested response.
 */
package com.tordevik.child.models.pojo.account_activate_data

data class AccountActivateResponse(
    val response: Response,
    val status: String
)
