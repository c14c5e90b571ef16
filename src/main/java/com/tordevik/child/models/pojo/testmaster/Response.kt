/*
 * Inner envelope holding the payload plus a status code and description as strings.
 */
package com.tordevik.child.models.pojo.testmaster

data class Response(
    val data: Data ,
    val statusCode: String,
    val statusDescription: String
)
