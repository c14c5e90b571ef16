/*
 * One PDF entry; Gson fills each property from the JSON key in its annotation, so file_link
 * becomes fileLink.
 */
package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName

data class Pdf(
    @SerializedName("file")
    val file: String,
    @SerializedName("file_link")
    val fileLink: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
