/*
 * Nests the login Data flags with a string status code and description.
 */
package com.tordevik.child.models.pojo.loginv2

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
