/*
 * Outermost privacy mode reply: a status string wrapping a Response.
 */
package com.tordevik.child.models.pojo.settings.privacy

data class PrivacyMode(
    val response: Response,
    val status: String
)
