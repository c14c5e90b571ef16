/*
 * The top-level result: a status string wrapping the Response, which in turn holds the Data page.
 */
package com.tordevik.child.models.pojo.friendnotes

data class FriendNotesPojo(
    val response: Response,
    val status: String
)
