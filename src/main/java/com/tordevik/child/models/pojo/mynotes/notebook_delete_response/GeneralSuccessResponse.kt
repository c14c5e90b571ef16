package com.tordevik.child.models.pojo.mynotes.notebook_delete_response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are non-nullable, so every instance carries a response and a status.
 */
data class GeneralSuccessResponse(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
