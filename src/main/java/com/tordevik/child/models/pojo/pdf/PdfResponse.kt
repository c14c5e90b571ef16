package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName as c_2

/**
 * This is the outer pdf reply. Its status is a plain String, not a typed value.
 */
data class PdfResponse(
    @c_2("response")
    val response: Response,
    @c_2("status")
    val status: String
)
