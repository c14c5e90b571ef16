/*
 * Wraps the subscription data together with a string status code and description.
 */
package com.tordevik.child.models.pojo.subscription

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
