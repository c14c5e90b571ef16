/*
 * Inner envelope of checked homeworks: Data plus string status code and description.
 */
package com.tordevik.child.models.pojo.checkedHomeworks

data class Response(
    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
