/*
 * Pairs the sync Data with the server's status code and description.
 */
package com.tordevik.child.models.pojo.sync_asset

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
