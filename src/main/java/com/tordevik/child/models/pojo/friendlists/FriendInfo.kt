/*
 * Profile of one side of a friendship. The unannotated fields code, id, name and avatar use their
 * own names as JSON keys. Only avatar and standardName are nullable types.
 */
package com.tordevik.child.models.pojo.friendlists

import com.google.gson.annotations.SerializedName
import com.tordevik.child.models.pojo.avatars.avatar.Avatar
import java.io.Serializable

data class FriendInfo(

	val code: String,

	val id: String,

	val name: String,

	@field:SerializedName("user_name")
	val username: String,

	@field:SerializedName("is_online")
	val isOnline: Boolean,

	val avatar: Avatar?,

	@field:SerializedName("progress")
	val progress: Int,

	@field:SerializedName("standard_name")
	val standardName: String?
): Serializable
