/*
 * Pairs the two FriendInfo sides of one friendship under its id. It is Serializable, so it can be
 * written with Java serialization.
 */
package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Friend(

	@field:SerializedName("friend_one")
	val friendOne: FriendInfo,

	@field:SerializedName("friend_two")
	val friendTwo: FriendInfo,

	val id: String

): Serializable
