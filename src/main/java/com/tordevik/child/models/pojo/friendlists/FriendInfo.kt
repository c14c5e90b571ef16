package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName as c_2
import com.tordevik.child.models.pojo.avatars.avatar.Avatar
import java.io.Serializable

/**
 * Must stay Serializable since Friend holds two; avatar and standardName may be null.
 */
data class FriendInfo(

	val code: String,

	val id: String,

	val name: String,

	@field:c_2("user_name")
	val username: String,

	@field:c_2("is_online")
	val isOnline: Boolean,

	val avatar: Avatar?,

	@field:c_2("progress")
	val progress: Int,

	@field:c_2("standard_name")
	val standardName: String?
): Serializable
