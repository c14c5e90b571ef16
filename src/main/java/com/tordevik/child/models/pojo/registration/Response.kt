/*
 * Pairs the school list payload with the reply's status code and description.
 */
package com.tordevik.child.models.pojo.registration

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
