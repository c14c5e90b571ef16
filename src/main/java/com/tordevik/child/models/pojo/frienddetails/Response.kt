/*
 * Holds the Data payload with a status code and description, both strings.
 */
package com.tordevik.child.models.pojo.frienddetails

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
