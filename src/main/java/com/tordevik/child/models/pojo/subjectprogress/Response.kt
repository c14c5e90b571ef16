/*
 * Pairs the Data payload with a String status code and description.
 */
package com.tordevik.child.models.pojo.subjectprogress

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
