/*
 * Envelope carrying a status code and description beside the Data holding the plans.
 */
package com.tordevik.child.models.pojo.plans

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
