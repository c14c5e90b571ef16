/*
 * Wraps the list of Avatar entries carried in Response.data.
 */
package com.tordevik.child.models.pojo.avatars.avatarlist

data class Data(
    val avatars: List<Avatar>
)
