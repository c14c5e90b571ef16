package com.tordevik.child.models.pojo.badges.BadgeTwoPojo

/**
 * The type Friend pojo.
 */
data class Friend(
        val name: String,
        val image: String
)
