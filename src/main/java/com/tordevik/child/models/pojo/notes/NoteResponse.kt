/*
 * Outer notes reply: a Response holding Data, plus a status string.
 */
package com.tordevik.child.models.pojo.notes

data class NoteResponse(
    val response: Response,
    val status: String
)
