package com.tordevik.child.models.pojo.reupload_response

import com.google.gson.annotations.SerializedName as c_2

data class ReUploadResponse(
    @field:c_2("response")
    val response: Response,
    @field:c_2("status")
    val status: String
)
