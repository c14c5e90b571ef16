package com.tordevik.child.models.pojo.badges.BadgeTwoPojo

/**
 * The type Data pojo.
 */
data class Data(
        val friends: List<Friend>,
        val no_of_friends: Int,
        val name: String,
        val unlocked_message: String
)
