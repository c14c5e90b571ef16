package com.tordevik.child.models.pojo.badges.BadgeTwoPojo

/**
 * The type Response pojo.
 */
data class Response(
        val data: Data,
        val statusCode: String,
        val statusDescription: String
)
