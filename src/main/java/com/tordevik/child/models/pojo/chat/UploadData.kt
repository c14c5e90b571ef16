/*
 * Payload of an upload reply: the url, with "file_name" mapped to imageName and "original_file"
 * mapped to originalFilename.
 */
package com.tordevik.child.models.pojo.chat

import com.google.gson.annotations.SerializedName

data class UploadData(
    @SerializedName("url")
    val url: String,
    @SerializedName("file_name")
    val imageName: String,
    @SerializedName("original_file")
    val originalFilename: String,
)
