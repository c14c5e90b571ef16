/*
 * Top level of the banner reply: a status string plus Response.
 */
package com.tordevik.child.models.pojo.notificationBanner

data class NotificationBanner(
    val response: Response,
    val status: String
)
