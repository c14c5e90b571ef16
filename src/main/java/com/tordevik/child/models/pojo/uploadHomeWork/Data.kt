/*
 * Holds three strings for one file: file_name, original_file and url.
 */
package com.tordevik.child.models.pojo.uploadHomeWork

data class Data(
    val file_name: String,
    val original_file: String,
    val url: String
)
