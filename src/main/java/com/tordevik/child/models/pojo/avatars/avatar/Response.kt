/*
 * Same shape as the other Response classes: data plus string status fields.
 */
package com.tordevik.child.models.pojo.avatars.avatar

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
