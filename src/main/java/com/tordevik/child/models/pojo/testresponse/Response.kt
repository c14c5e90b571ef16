/*
 * Carries the statistics payload with a status code and its description.
 */
package com.tordevik.child.models.pojo.testresponse

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
