package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a non-null String, avatarUrl included, unlike the nullable FriendInfo.avatar.
 */
data class BlockedFriend(

	@field:c_2("blocked_friend_list_id")
	val blockedFriendId: String,

	@field:c_2("student_id")
	val studentId: String,

	@field:c_2("name")
	val friendName: String,

	@field:c_2("user_name")
	val userName: String,

	@field:c_2("avatar")
	val avatarUrl: String
)
