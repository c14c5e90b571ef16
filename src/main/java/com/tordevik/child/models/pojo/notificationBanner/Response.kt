/*
 * Middle layer of the banner reply: banner Data plus a status code and description.
 */
package com.tordevik.child.models.pojo.notificationBanner

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
