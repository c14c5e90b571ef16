package com.tordevik.child.models.pojo.empty_success

/**
 * Property names are the JSON keys; data is an empty object on these calls and is not modelled.
 */
data class Response(
    val statusCode: String,
    val statusDescription: String
)
