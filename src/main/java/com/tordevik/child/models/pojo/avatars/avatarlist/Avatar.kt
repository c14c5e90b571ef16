/*
 * Holds one avatar entry's id, image and name, all as strings.
 */
package com.tordevik.child.models.pojo.avatars.avatarlist

data class Avatar(
    val id: String,
    val image: String,
    val name: String
)
