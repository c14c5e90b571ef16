/*
 * Nested response block whose property names must equal the JSON keys exactly.
 */
package com.tordevik.child.models.pojo.promocode

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
