/*
 * Carries a status code, its description, and the Data payload.
 */
package com.tordevik.child.models.pojo.subscriptionplan

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
