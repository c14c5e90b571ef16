/*
 * Top-level wrapper: Response holds Data, which holds the Student and Avatar.
 */
package com.tordevik.child.models.pojo.avatars.avatar

data class AvatarById(
    val response: Response,
    val status: String
)
