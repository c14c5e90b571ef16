/*
 * Top-level login reply: a status string plus the nested Response.
 */
package com.tordevik.child.models.pojo.loginv2

data class LoginV2(
    val response: Response,
    val status: String
)
