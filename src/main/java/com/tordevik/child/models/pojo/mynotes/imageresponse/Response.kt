/*
 * Middle layer of the image reply: status code and description strings plus the Data holding the
 * id.
 */
package com.tordevik.child.models.pojo.mynotes.imageresponse

data class Response(
    val statusCode: String,
    val statusDescription: String,
    val data: Data
)
