/*
 * Sits between FriendNotesPojo and Data, carrying the status code and description as strings.
 */
package com.tordevik.child.models.pojo.friendnotes

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
