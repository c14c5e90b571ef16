package com.tordevik.child.models.pojo.mynotes.notebookresponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same status and response shape as GeneralSuccessResponse, but its Data carries a notebook id.
 */
data class NoteBook(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
