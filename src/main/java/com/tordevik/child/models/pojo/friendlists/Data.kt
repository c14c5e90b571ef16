package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds friends and blocked friends together; both lists are non-null.
 */
data class Data(

	val friends: List<Friend>,

	@field:c_2("blocked_friends")
	val blockedFriendList: List<BlockedFriend>
)
