package com.tordevik.child.models.pojo.badges.BadgeTwoPojo

/**
 * The type Badge info pojo.
 */
data class BadgeInfo(
        val response: Response,
        val status: String
)
