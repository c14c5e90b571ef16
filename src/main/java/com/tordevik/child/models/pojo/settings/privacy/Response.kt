/*
 * Carries the privacy Data flag with the reply's status code and description.
 */
package com.tordevik.child.models.pojo.settings.privacy

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
