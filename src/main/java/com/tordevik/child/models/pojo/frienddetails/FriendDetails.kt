/*
 * Outermost wrapper of a friend-details reply, pairing a status string with its Response.
 */
package com.tordevik.child.models.pojo.frienddetails

data class FriendDetails(
    val response: Response,
    val status: String
)
