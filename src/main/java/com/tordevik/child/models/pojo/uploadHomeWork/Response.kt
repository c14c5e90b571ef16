/*
 * Pairs one Data record with a status code and description, both strings.
 */
package com.tordevik.child.models.pojo.uploadHomeWork

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
