/*
 * Top-level logout result holding a status string and the nested Response.
 */
package com.tordevik.child.models.pojo.logout

data class Logout(
    val response: Response,
    val status: String
)
