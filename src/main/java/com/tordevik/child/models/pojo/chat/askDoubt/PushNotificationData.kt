/*
 * Carries push notification details as nullable strings, so any field, even endTime or closable,
 * may be null.
 */
package com.tordevik.child.models.pojo.chat.askDoubt

data class PushNotificationData(
        val screen: String?,
        val screenResourceId: String?,
        val notificationType: String?,
        val subject: String?,
        val clickAction: String?,
        val endTime: String?,
        val closable: String?
)
