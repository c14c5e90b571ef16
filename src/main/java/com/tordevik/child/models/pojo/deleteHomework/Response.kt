/*
 * Middle layer of the delete-homework result: empty data plus status code and description.
 */
package com.tordevik.child.models.pojo.deleteHomework

data class Response(

    val data: Data,
    val statusCode: String,
    val statusDescription: String
)
