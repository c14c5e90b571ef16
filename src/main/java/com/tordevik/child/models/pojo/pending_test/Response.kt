/*
 * Body of the pending-test reply; with no annotations, the property names double as JSON keys.
 */
package com.tordevik.child.models.pojo.pending_test

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
