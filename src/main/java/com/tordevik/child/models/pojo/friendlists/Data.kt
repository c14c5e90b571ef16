package com.tordevik.child.models.pojo.friendlists

import Z7.c_2

/**
 * Holds friends and blocked friends together; both lists are non-null.
 */
data class Data(

	val friends: List<Friend>,

	@field:c_2("blocked_friends")
	val blockedFriendList: List<BlockedFriend>
)
