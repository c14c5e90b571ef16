package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName as c_2

/**
 * Inner upload payload, reached via UploadImageReponse.response.data; all three fields are
 * non-null.
 */
data class UploadData(
    @c_2("url")
    val url: String,
    @c_2("file_name")
    val imageName: String,
    @c_2("original_file")
    val originalFilename: String,
)
