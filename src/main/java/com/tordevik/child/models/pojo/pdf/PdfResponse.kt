/*
 * Top level of the PDF list reply, with a status string beside the nested response body.
 */
package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName

data class PdfResponse(
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String
)
