/*
 * Top-level avatar-list reply, pairing a status string with the nested Response.
 */
package com.tordevik.child.models.pojo.avatars.avatarlist

data class AvatarPojo(
    val response: Response,
    val status: String
)
