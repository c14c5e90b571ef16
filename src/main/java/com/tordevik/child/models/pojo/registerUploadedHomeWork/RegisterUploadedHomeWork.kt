/*
 * Outer result of registering an uploaded homework: a nested Response plus a status string.
 */
package com.tordevik.child.models.pojo.registerUploadedHomeWork

data class RegisterUploadedHomeWork(
    val response: Response,
    val status: String
)
