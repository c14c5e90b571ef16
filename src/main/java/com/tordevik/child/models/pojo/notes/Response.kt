/*
 * Wraps note Data with a status code and description, keyed by property names.
 */
package com.tordevik.child.models.pojo.notes

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
