/*
 * Outermost layer of the chain UploadHomeWork, Response, then Data, plus a status.
 */
package com.tordevik.child.models.pojo.uploadHomeWork

data class UploadHomeWork(
    val response: Response,
    val status: String
)
