package com.tordevik.child.models.pojo.pdf

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are non-null Strings, so id is text and not a number.
 */
data class Pdf(
    @c_2("file")
    val file: String,
    @c_2("file_link")
    val fileLink: String,
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String
)
