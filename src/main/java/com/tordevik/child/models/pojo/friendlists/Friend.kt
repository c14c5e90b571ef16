package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable, so both FriendInfo fields must remain Serializable for it to serialize.
 */
data class Friend(

	@field:c_2("friend_one")
	val friendOne: FriendInfo,

	@field:c_2("friend_two")
	val friendTwo: FriendInfo,

	val id: String

): Serializable
