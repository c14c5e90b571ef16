/*
 * Top-level badge-list reply, pairing a status string with the nested Response.
 */
package com.tordevik.child.models.pojo.badges

data class Badges(
    val response: Response,
    val status: String
)
