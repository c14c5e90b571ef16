/*
 * Pairs the avatar Data payload with a string status code and description.
 */
package com.tordevik.child.models.pojo.avatars.avatarlist

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
