/*
 * Describes one blocked friend in the friend list reply. The @field: target puts each
 * SerializedName on the backing field, where Gson reads it, so keys such as blocked_friend_list_id
 * map to renamed properties.
 */
package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName

data class BlockedFriend(

	@field:SerializedName("blocked_friend_list_id")
	val blockedFriendId: String,

	@field:SerializedName("student_id")
	val studentId: String,

	@field:SerializedName("name")
	val friendName: String,

	@field:SerializedName("user_name")
	val userName: String,

	@field:SerializedName("avatar")
	val avatarUrl: String
)
