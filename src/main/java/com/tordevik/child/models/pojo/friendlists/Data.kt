/*
 * Groups friends and blocked friends. Because friends has no annotation, Gson expects the JSON key
 * friends.
 */
package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName

data class Data(

	val friends: List<Friend>,

	@field:SerializedName("blocked_friends")
	val blockedFriendList: List<BlockedFriend>
)
