/*
 * Carries the payload plus the status code and description as strings.
 */
package com.tordevik.child.models.pojo.appupdate

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
