/*
 * Outermost friend list reply, pairing a status string with the Response body.
 */
package com.tordevik.child.models.pojo.friendlists

data class FriendRequests(

	val response: Response,

	val status: String
)
