/*
 * Outer notebook reply: a status string plus the Response that holds the notebook id.
 */
package com.tordevik.child.models.pojo.mynotes.notebookresponse

import com.google.gson.annotations.SerializedName

data class NoteBook(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
