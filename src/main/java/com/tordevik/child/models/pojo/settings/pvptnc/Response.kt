/*
 * Middle layer of the pvptnc reply: Data plus status code and description.
 */
package com.tordevik.child.models.pojo.settings.pvptnc

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
