/*
 * Nested reply carrying a status code, a status description and the empty Data payload.
 */
package com.tordevik.child.models.pojo.account_activate_data

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
