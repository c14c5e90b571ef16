/*
 * Carries the status code, its description and the Data object; keys match property names.
 */
package com.tordevik.child.models.pojo.mynotes.notesresponse

data class Response(
    val statusCode: String,
    val statusDescription: String,
    val data: Data
)
