/*
 * Wraps page data with a status code and description, keys matched by name.
 */
package com.tordevik.child.models.pojo.doubtquestions

data class Response (

val data : Data,
val statusCode : String,
val statusDescription : String
)
