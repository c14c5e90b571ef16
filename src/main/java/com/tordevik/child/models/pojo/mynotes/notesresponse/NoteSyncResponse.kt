/*
 * Outer reply: a status string plus the nested Response that carries Data, matched by property
 * names.
 */
package com.tordevik.child.models.pojo.mynotes.notesresponse

data class NoteSyncResponse(
    val status: String,
    val response: Response
)
